// Stand-in for com.github.dhaval2404.colorpicker.adapter.RecentColorAdapter (colorpicker library, not served by any registry here).
package com.github.dhaval2404.colorpicker.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.github.dhaval2404.colorpicker.RecentColorListener;
import com.github.dhaval2404.colorpicker.listener.ColorListener;

/**
 * Recently picked colours as square swatches; tapping one tells both listeners its colour.
 */
public final class RecentColorAdapter extends RecyclerView.Adapter<RecentColorAdapter.SwatchHolder> {

    private static final int SWATCH_SIZE_DP = 36;
    private static final int SWATCH_MARGIN_DP = 4;

    private final List<String> colors;
    /** Told of a tapped colour (the dialog's colour listener). */
    public ColorListener colorListener;
    /** Told of a tapped colour too (moves the picker and preview to it). */
    public RecentColorListener recentColorListener;

    public RecentColorAdapter(List<String> colors) {
        this.colors = colors;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        int margin = Math.round(SWATCH_MARGIN_DP * density);
        int size = Math.round(SWATCH_SIZE_DP * density) + 2 * margin;
        View swatch = new View(parent.getContext());
        // The margin is part of the view (an inset background) so it survives any layout manager's params.
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        GradientDrawable fill = new GradientDrawable();
        fill.setShape(GradientDrawable.RECTANGLE);
        fill.setCornerRadius(4f * density);
        // A thin grey edge keeps white swatches visible on a white dialog.
        fill.setStroke(Math.max(1, Math.round(density)), Color.LTGRAY);
        swatch.setBackground(new InsetDrawable(fill, margin));
        swatch.setClickable(true);
        swatch.setFocusable(true);
        final SwatchHolder holder = new SwatchHolder(swatch, fill);
        swatch.setOnClickListener(view -> onSwatchClicked(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        String hex = colors.get(position);
        holder.fill.setColor(Color.parseColor(hex));
        holder.itemView.setContentDescription(hex);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    private void onSwatchClicked(int position) {
        if (position == RecyclerView.NO_POSITION || position >= colors.size()) {
            return;
        }
        String hex = colors.get(position);
        int color = Color.parseColor(hex);
        if (colorListener != null) {
            colorListener.onColorSelected(color, hex);
        }
        if (recentColorListener != null) {
            recentColorListener.onColorSelected(color, hex);
        }
    }

    /** One swatch view and the drawable whose fill shows its colour. */
    public static final class SwatchHolder extends RecyclerView.ViewHolder {

        final GradientDrawable fill;

        SwatchHolder(View itemView, GradientDrawable fill) {
            super(itemView);
            this.fill = fill;
        }
    }
}
