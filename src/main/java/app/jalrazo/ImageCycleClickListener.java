package app.jalrazo;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.MediaItem;
import refs.IndexHolder;
import request.ImageRequest;

/**
 * Each click shows the next filtered item, in reverse order, in this row's image. It first marks
 * the adapter as loading with no image set.
 */
public final class ImageCycleClickListener implements View.OnClickListener {

    public final IndexHolder indexHolder;
    public final QuoteAdapter adapter;
    public final QuoteAdapter.QuoteViewHolder holder;

    public ImageCycleClickListener(IndexHolder indexHolder, QuoteAdapter adapter, QuoteAdapter.QuoteViewHolder holder) {
        this.indexHolder = indexHolder;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        IndexHolder indexHolder = this.indexHolder;
        QuoteAdapter adapter = this.adapter;
        QuoteAdapter.QuoteViewHolder holder = this.holder;
        ImageRequest requestBuilder;

        // index is the next position in the reversed list. For example, with 5 items, indexes 0 to
        // 4 show the last through the first item. An index equal to the size wraps around, and a
        // larger one does nothing.
        if (indexHolder.index < adapter.filtered.size()) {
            adapter.loading = true;
            adapter.imageSet = false;
            List<? extends MediaItem> items = adapter.filtered;
            // Reversed copy of the filtered items
            List<MediaItem> reversed;
            if (items.size() <= 1) {
                reversed = new ArrayList<MediaItem>(items);
            } else {
                reversed = new ArrayList<MediaItem>(items);
                Collections.reverse(reversed);
            }
            // The post-increment shows the item at the current index and advances the holder for
            // the next click.
            MediaItem item = reversed.get(indexHolder.index++);
            adapter.currentItem = item;
            RequestManager requestManager = Glide.with(adapter.context);
            requestBuilder = requestManager.load(adapter.currentItem.url);
        } else if (indexHolder.index == adapter.filtered.size()) {
            adapter.loading = true;
            adapter.imageSet = false;
            List<? extends MediaItem> items = adapter.filtered;
            indexHolder.index = 1;
            // This needs at least three filtered items, or get(2) throws.
            MediaItem item = items.get(2);
            requestBuilder = Glide.with(adapter.context).load(item.url);
        } else {
            return;
        }
        ((RequestBuilder) requestBuilder
                .configure())
                .into(holder.sayingImage);
    }
}
