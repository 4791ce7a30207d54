// Stand-in for the recent-colour listener inside com.github.dhaval2404.colorpicker.ColorPickerDialog (colorpicker library, not served by any registry here).
package v3;

import com.github.dhaval2404.colorpicker.ColorPickerView;
import com.google.android.material.card.MaterialCardView;

/**
 * Moves the picker and the preview card to a tapped recent colour.
 */
public final class f_2 implements c_2 {

    private final ColorPickerView colorPicker;
    private final MaterialCardView colorView;

    public f_2(ColorPickerView colorPicker, MaterialCardView colorView) {
        this.colorPicker = colorPicker;
        this.colorView = colorView;
    }

    @Override
    public void a(int color, String hex) {
        colorPicker.setColor(color);
        colorView.setCardBackgroundColor(color);
    }
}
