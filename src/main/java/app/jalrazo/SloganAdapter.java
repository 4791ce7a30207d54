/*
 * Shows slogan images read from the app's assets and reports the asset path of a tapped slogan to
 * a StickerListener. The rows come from the AppConstants.SLOGANS array of file names. Each bind
 * opens slogan/ plus the name from assets, decodes it into a Drawable, closes the stream and
 * attaches a SloganClickListener carrying the name. Any failure while binding is rethrown
 * unchecked through sneakyThrow.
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

import java.io.InputStream;

import constants.AppConstants;
import listeners.StickerListener;

public final class SloganAdapter extends RecyclerView.Adapter {
    public Context context;

    public final StickerListener listener;

    /**
     * Entries are file names under the slogan asset folder, and the array length is the row count.
     */
    public String[] slogans;

    public SloganAdapter(Context context, StickerListener listener) {
        this.context = context;
        this.listener = listener;
        this.slogans = AppConstants.SLOGANS;
    }

    @Override
    public final int getItemCount() {
        return this.slogans.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.slogan_view, viewGroup, false);
        return new SloganViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            SloganViewHolder sloganViewHolder = (SloganViewHolder) viewHolder;
            String id = this.slogans[i];
            InputStream stream = this.context.getAssets().open("slogan/" + id);
            // createFromStream returns null when the data cannot be decoded, and the row then
            // shows no image.
            Drawable drawable = Drawable.createFromStream(stream, null);
            stream.close();
            sloganViewHolder.image.setImageDrawable(drawable);
            sloganViewHolder.itemView.setOnClickListener(new SloganClickListener(this, id));
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword here only gives the compiler a
            // terminating statement.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception, including checked ones such as IOException, unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
        // as-is while the compiler treats it as unchecked.
        throw (T) thrown;
    }

    public static final class SloganViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public SloganViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.slogan);
        }
    }
}
