/*
 * Shows media items as images in a RecyclerView and reports a tap on one to a PostListener with
 * that item's URL. Each bind loads the item's URL through Glide, center-cropped, into the row's
 * image view. It also attaches a PostClickListener2 that holds the bound item. The items list can
 * be replaced from outside, and the RecyclerView only sees the new count after the adapter is
 * notified.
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

import listeners.PostListener;
import media.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class PostAdapter2 extends RecyclerView.Adapter {
    public final Context context;

    public final PostListener listener;

    /**
     * Source for both getItemCount and onBindViewHolder; it starts as an empty list, so the count
     * is zero until a list is assigned.
     */
    public List<? extends MediaItem> items;

    public PostAdapter2(Context context, PostListener postListener) {
        this.context = context;
        this.listener = postListener;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.post_view, viewGroup, false);
        return new PostViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PostViewHolder postViewHolder = (PostViewHolder) viewHolder;
        List<? extends MediaItem> list = this.items;
        MediaItem mediaItem = list == null ? null : list.get(i);
        RequestManager requestManager = Glide.with(this.context);
        ((RequestBuilder) requestManager.load(mediaItem.url).centerCrop()).into(postViewHolder.image);
        // A new listener replaces the old one on every bind, so a recycled row reports the item it
        // currently shows.
        postViewHolder.itemView.setOnClickListener(new PostClickListener2(this, mediaItem));
    }

    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public PostViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
        }
    }
}
