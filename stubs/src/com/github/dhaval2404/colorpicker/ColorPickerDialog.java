// Stand-in for com.github.dhaval2404.colorpicker.ColorPickerDialog's settings (colorpicker library, not served by any registry here).
package com.github.dhaval2404.colorpicker;

import android.content.Context;

import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.listener.DismissListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;

/**
 * Settings of one colour picker dialog; only its colour listener is read.
 */
public final class ColorPickerDialog {

    /** Told of the colour confirmed with the positive button or tapped among the recent colours. */
    public final ColorListener colorListener;

    public ColorPickerDialog(Context context, String title, String positiveButton, String negativeButton,
                             ColorListener listener, DismissListener dismissListener, String defaultColor,
                             ColorShape colorShape) {
        this.colorListener = listener;
    }
}
