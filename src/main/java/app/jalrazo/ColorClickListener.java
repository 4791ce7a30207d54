package app.jalrazo;

import android.view.View;

/**
 * Reports a swatch tap. Row 0 opens the color picker, and every other row passes the color bound to it.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter.ColorHolder holder;
    public final ColorAdapter owner;
    public final int color;

    public ColorClickListener(ColorAdapter.ColorHolder colorHolder, ColorAdapter colorAdapter, int color) {
        this.holder = colorHolder;
        this.owner = colorAdapter;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        ColorAdapter colorAdapter = this.owner;
        // The color int was captured at bind, while the row index is read at click time.
        // The first entry opens the color picker.
        if (this.holder.getAdapterPosition() == 0) {
            colorAdapter.listener.showColorPicker();
        } else {
            colorAdapter.listener.onColorSelected(this.color);
        }
    }
}
