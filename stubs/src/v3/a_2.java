// Stand-in for the positive-button handler of com.github.dhaval2404.colorpicker.ColorPickerDialog (colorpicker library, not served by any registry here).
package v3;

import android.content.DialogInterface;

import com.github.dhaval2404.colorpicker.ColorPickerView;

/**
 * OK button of the picker dialog: remembers the picker's colour as recent and hands it to the
 * dialog's listener.
 */
public final class a_2 implements DialogInterface.OnClickListener {

    private final ColorPickerView colorPicker;
    private final g_2 settings;
    private final z3.a_2 recentColors;

    public a_2(ColorPickerView colorPicker, g_2 settings, z3.a_2 recentColors) {
        this.colorPicker = colorPicker;
        this.settings = settings;
        this.recentColors = recentColors;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = colorPicker.getColor();
        String hex = d.b_2.i(color);
        recentColors.b(hex);
        if (settings.c != null) {
            settings.c.a(color, hex);
        }
    }
}
