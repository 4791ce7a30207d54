/*
 * Shows every ribbon image named in AppConstants.ribbons, each loaded from the app's assets under
 * "ribbons/". A click on a ribbon passes its asset path to the StickerListener through
 * RibbonClickListener. The item count is the length of the names array.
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

public final class RibbonAdapter extends RecyclerView.Adapter {

    public Context context;
    public final StickerListener listener;
    public String[] ribbonNames;

    public RibbonAdapter(Context context, StickerListener listener) {
        this.context = context;
        this.listener = listener;
        // The array reference is shared with AppConstants, not copied, so a later change to an
        // element there shows up at the next bind.
        this.ribbonNames = AppConstants.ribbons;
    }

    @Override
    public int getItemCount() {
        return this.ribbonNames.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ribbon_view, viewGroup, false);
        return new RibbonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            RibbonViewHolder ribbonViewHolder = (RibbonViewHolder) holder;
            String ribbon = this.ribbonNames[position];
            // Every bind opens and decodes the asset again, and nothing is cached between binds or
            // recycled views.
            InputStream stream = this.context.getAssets().open("ribbons/" + ribbon);
            Drawable drawable = Drawable.createFromStream(stream, null);
            stream.close();
            ribbonViewHolder.ribbonImage.setImageDrawable(drawable);
            ribbonViewHolder.itemView.setOnClickListener(new RibbonClickListener(this, ribbon));
        } catch (Throwable thrown) {
            // A missing asset makes open throw an IOException, which leaves onBindViewHolder
            // unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is rethrown as is. At the
        // call site T is inferred as RuntimeException.
        throw (T) thrown;
    }

    public static final class RibbonViewHolder extends RecyclerView.ViewHolder {
        public ImageView ribbonImage;

        public RibbonViewHolder(View view) {
            super(view);
            this.ribbonImage = view.findViewById(R.id.ribbon);
        }
    }
}
