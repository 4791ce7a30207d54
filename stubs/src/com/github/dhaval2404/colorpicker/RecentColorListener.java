// Stand-in for the recent-colour listener inside com.github.dhaval2404.colorpicker.ColorPickerDialog (colorpicker library, not served by any registry here).
package com.github.dhaval2404.colorpicker;

import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.google.android.material.card.MaterialCardView;

/**
 * Moves the picker and the preview card to a tapped recent colour.
 */
public final class RecentColorListener implements ColorListener {

    private final ColorPickerView colorPicker;
    private final MaterialCardView colorView;

    public RecentColorListener(ColorPickerView colorPicker, MaterialCardView colorView) {
        this.colorPicker = colorPicker;
        this.colorView = colorView;
    }

    @Override
    public void onColorSelected(int color, String hex) {
        colorPicker.setColor(color);
        colorView.setCardBackgroundColor(color);
    }
}
