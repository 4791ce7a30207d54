// Stand-in for the dismiss handler of com.github.dhaval2404.colorpicker.ColorPickerDialog (colorpicker library, not served by any registry here).
package com.github.dhaval2404.colorpicker;

import android.content.DialogInterface;

import com.github.dhaval2404.colorpicker.listener.DismissListener;

/**
 * Passes the dialog's dismissal on to the picker's dismiss listener.
 */
public final class PickerDismissListener implements DialogInterface.OnDismissListener {

    private final DismissListener dismissListener;

    public PickerDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
