/*
 * Lists sticker images bundled in the app's assets under stickers/, named by
 * AppConstants.stickers. Each bind reads and decodes its file into a Drawable and attaches a
 * StickerClickListener carrying the file name.
 */
package app.jalrazo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import constants.AppConstants;

import java.io.InputStream;

import listeners.StickerListener;

public final class StickerAssetAdapter extends RecyclerView.Adapter {
    public Context context;
    public final StickerListener listener;
    /**
     * This is the same array as AppConstants.stickers. Entries are file names relative to the
     * stickers/ asset folder, so "a.png" opens stickers/a.png.
     */
    public String[] stickerFiles;

    public StickerAssetAdapter(Context context, StickerListener listener) {
        this.context = context;
        this.listener = listener;
        this.stickerFiles = AppConstants.stickers;
    }

    public static final class StickerHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public StickerHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.sticker);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            StickerHolder stickerHolder = (StickerHolder) viewHolder;
            String fileName = this.stickerFiles[i];
            InputStream stream = this.context.getAssets().open("stickers/" + fileName);
            Drawable drawable = Drawable.createFromStream(stream, null);
            stream.close();
            stickerHolder.image.setImageDrawable(drawable);
            // The listener gets the file name, not the position, so a tap reports the sticker that
            // was drawn in this row.
            stickerHolder.itemView.setOnClickListener(new StickerClickListener(this, fileName));
        } catch (Throwable thrown) {
            // A missing asset or a read failure escapes as its original exception type rather than
            // being wrapped, so it surfaces from onBindViewHolder unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getItemCount() {
        return this.stickerFiles.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_view, viewGroup, false);
        return new StickerHolder(view);
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw
        // without a declaration. The cast is erased, which lets any Throwable pass through.
        throw (T) thrown;
    }
}
