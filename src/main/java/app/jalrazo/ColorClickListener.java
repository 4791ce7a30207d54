package app.jalrazo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a swatch tap. Row 0 opens the color picker, and every other row passes the color bound to it.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter.ColorHolder holder;
    public final ColorAdapter owner;
    public final int color;

    public ColorClickListener(ColorAdapter.ColorHolder colorHolder, ColorAdapter colorAdapter, int i) {
        this.holder = colorHolder;
        this.owner = colorAdapter;
        this.color = i;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        ColorAdapter colorAdapter = this.owner;
        // The color int was captured at bind, while the row index is read at click time.
        int i = this.color;
        // The first entry opens the color picker.
        if (viewHolder.getAdapterPosition() == 0) {
            colorAdapter.listener.showColorPicker();
        } else {
            colorAdapter.listener.onColorSelected(i);
        }
    }
}
