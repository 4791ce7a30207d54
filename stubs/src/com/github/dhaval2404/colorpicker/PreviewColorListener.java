// Stand-in for the preview listener inside com.github.dhaval2404.colorpicker.ColorPickerDialog (colorpicker library, not served by any registry here).
package com.github.dhaval2404.colorpicker;

import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.google.android.material.card.MaterialCardView;

/**
 * Shows each colour picked on the picker in the preview card.
 */
public final class PreviewColorListener implements ColorListener {

    private final MaterialCardView colorView;

    public PreviewColorListener(MaterialCardView colorView) {
        this.colorView = colorView;
    }

    @Override
    public void onColorSelected(int color, String hex) {
        colorView.setCardBackgroundColor(color);
    }
}
