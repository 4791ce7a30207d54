// Stand-in for the positive-button handler of com.github.dhaval2404.colorpicker.ColorPickerDialog (colorpicker library, not served by any registry here).
package com.github.dhaval2404.colorpicker;

import android.content.DialogInterface;

import com.github.dhaval2404.colorpicker.util.ColorUtil;
import com.github.dhaval2404.colorpicker.util.SharedPref;

/**
 * OK button of the picker dialog: remembers the picker's colour as recent and hands it to the
 * dialog's listener.
 */
public final class PickerOkClickListener implements DialogInterface.OnClickListener {

    private final ColorPickerView colorPicker;
    private final ColorPickerDialog settings;
    private final SharedPref recentColors;

    public PickerOkClickListener(ColorPickerView colorPicker, ColorPickerDialog settings, SharedPref recentColors) {
        this.colorPicker = colorPicker;
        this.settings = settings;
        this.recentColors = recentColors;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = colorPicker.getColor();
        String hex = ColorUtil.formatColor(color);
        recentColors.addColor(hex);
        if (settings.colorListener != null) {
            settings.colorListener.onColorSelected(color, hex);
        }
    }
}
