/*
 * Lists the fonts in AppConstants.fonts, one row per resource id, with each row's text drawn in
 * its own font. A tap sends that id to the FontListener through a FontClickListener made at bind.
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

public final class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    public final FontListener listener;
    /**
     * This is the same array object as AppConstants.fonts, not a copy, so its length is the row
     * count and edits to that array show up here.
     */
    public int[] fontIds;

    public static final class FontHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public FontHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.name);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontHolder fontHolder = (FontHolder) viewHolder;
        int fontId = this.fontIds[i];
        // getFont resolves the font resource on every bind, and it throws if the id is not a font
        // resource.
        fontHolder.name.setTypeface(ResourcesCompat.getFont(this.context, fontId));
        fontHolder.itemView.setOnClickListener(new FontClickListener(this, fontId));
    }

    @Override
    public final int getItemCount() {
        return this.fontIds.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_view, viewGroup, false);
        return new FontHolder(view);
    }

    public FontAdapter(Context context, FontListener fontListener) {
        this.context = context;
        this.listener = fontListener;
        this.fontIds = AppConstants.fonts;
    }
}
