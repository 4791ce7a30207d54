/*
 * Lists the fonts in AppConstants.urduFonts using the font_view_ur row layout, with each row's
 * text drawn in its own font. A tapped row's font id goes to the FontListener through an
 * UrduFontClickListener.
 */
package app.jalrazo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import constants.AppConstants;

import listeners.FontListener;

public final class UrduFontAdapter extends RecyclerView.Adapter {
    public Context context;
    public final FontListener listener;
    /**
     * This is the same array object as AppConstants.urduFonts. Its length sets the row count, and
     * index i gives row i's font resource id.
     */
    public int[] urduFontIds;

    public static final class UrduFontHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public UrduFontHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.name);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UrduFontHolder urduFontHolder = (UrduFontHolder) viewHolder;
        int fontId = this.urduFontIds[i];
        // getFont resolves the id on every bind, and it throws if the id is not a font resource.
        urduFontHolder.name.setTypeface(ResourcesCompat.getFont(this.context, fontId));
        urduFontHolder.itemView.setOnClickListener(new UrduFontClickListener(this, fontId));
    }

    @Override
    public final int getItemCount() {
        return this.urduFontIds.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // font_view_ur is inflated here instead of font_view; the holder still finds its text view
        // by R.id.name.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_view_ur, viewGroup, false);
        return new UrduFontHolder(view);
    }

    public UrduFontAdapter(Context context, FontListener fontListener) {
        this.context = context;
        this.listener = fontListener;
        this.urduFontIds = AppConstants.urduFonts;
    }
}
