// Stand-in for the preview listener inside com.github.dhaval2404.colorpicker.ColorPickerDialog (colorpicker library, not served by any registry here).
package v3;

import com.google.android.material.card.MaterialCardView;

/**
 * Shows each colour picked on the picker in the preview card.
 */
public final class e_2 implements c_2 {

    private final MaterialCardView colorView;

    public e_2(MaterialCardView colorView) {
        this.colorView = colorView;
    }

    @Override
    public void a(int color, String hex) {
        colorView.setCardBackgroundColor(color);
    }
}
