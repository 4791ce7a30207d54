// Stand-in for the dismiss handler of com.github.dhaval2404.colorpicker.ColorPickerDialog (colorpicker library, not served by any registry here).
package v3;

import android.content.DialogInterface;

/**
 * Passes the dialog's dismissal on to the picker's dismiss listener.
 */
public final class b_2 implements DialogInterface.OnDismissListener {

    private final d_2 dismissListener;

    public b_2(d_2 dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.a();
        }
    }
}
