/*
 * Shows a grid of remote images from posts. Each bind loads the item's url with Glide,
 * center-cropped into the row's ImageView, and attaches a PostClickListener that hands that url to
 * the StickerListener.
 */
package app.jalrazo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import java.util.ArrayList;
import java.util.List;

import listeners.StickerListener;

import media.MediaItem;

public final class PostAdapter extends RecyclerView.Adapter {
    public Context context;
    public final StickerListener listener;
    /**
     * Starts as an empty list, so the adapter shows no rows until this field is given a list of
     * MediaItem.
     */
    public List<? extends MediaItem> posts;

    public static final class PostHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public PostHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.sticker);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PostHolder postHolder = (PostHolder) viewHolder;
        List<? extends MediaItem> list = this.posts;
        MediaItem mediaItem = list != null ? list.get(i) : null;

        // Glide.with binds the request to the given context, so Glide can manage it along with
        // that context.
        RequestManager requestManager = Glide.with(context);
        ((RequestBuilder) requestManager.load(mediaItem.url).centerCrop()).into(postHolder.image);
        postHolder.itemView.setOnClickListener(new PostClickListener(this, mediaItem));
    }

    @Override
    public final int getItemCount() {
        return this.posts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_view, viewGroup, false);
        return new PostHolder(view);
    }

    public PostAdapter(Context context, StickerListener listener) {
        this.context = context;
        this.listener = listener;
        this.posts = new ArrayList<MediaItem>();
    }
}
