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

/**
 * One row per AppConstants.fonts entry, each label drawn in its own typeface.
 */
public final class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    public final FontListener listener;
    public int[] fontIds;

    public static final class FontHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public FontHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.name);
            this.name = (TextView) findViewById;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontHolder fontHolder = (FontHolder) viewHolder;
        int i2 = this.fontIds[i];
        TextView textView = fontHolder.name;
        // getFont loads synchronously on every bind. Each id must name a font resource, or
        // Resources.NotFoundException is thrown.
        textView.setTypeface(ResourcesCompat.getFont(this.context, i2));
        fontHolder.itemView.setOnClickListener(new FontClickListener(this, i2));
    }

    @Override
    public final int getItemCount() {
        return this.fontIds.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_view, viewGroup, false);
        return new FontHolder(inflate);
    }

    public FontAdapter(Context context, FontListener fontListener) {
        this.context = context;
        this.listener = fontListener;
        // The array is shared by reference, so changes to AppConstants.fonts change this list.
        this.fontIds = AppConstants.fonts;
    }
}
