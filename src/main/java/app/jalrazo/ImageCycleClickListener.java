/*
 * Cycles a quote row's background image through the adapter's media items, one per click, and
 * loads each into sayingImage with Glide. A shared IntRef keeps the next index between clicks.
 * Each step sets imagePending and clears imageSet on the adapter, so PhotoClickListener2 later
 * uses selectedItem's URL instead of rendering the view.
 */
package app.jalrazo;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.MediaItem;
import kotlin.jvm.internal.Ref;

public final class ImageCycleClickListener implements View.OnClickListener {

    public final Ref.IntRef indexHolder;
    public final QuoteAdapter adapter;
    public final QuoteAdapter.QuoteViewHolder holder;

    public ImageCycleClickListener(Ref.IntRef indexHolder, QuoteAdapter adapter, QuoteAdapter.QuoteViewHolder holder) {
        this.indexHolder = indexHolder;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Ref.IntRef indexHolder = this.indexHolder;
        QuoteAdapter adapter = this.adapter;
        QuoteAdapter.QuoteViewHolder holder = this.holder;
        RequestBuilder requestBuilder;

        // The index walks a reversed copy of the items. With 3 items, clicks at index 0, 1 and 2
        // load items[2], items[1] and items[0], leaving the index at 3.
        if (indexHolder.element < adapter.items.size()) {
            adapter.imagePending = true;
            adapter.imageSet = false;
            List<? extends MediaItem> items = adapter.items;
            // Reversed copy of the filtered items
            List<MediaItem> reversed;
            if (items.size() <= 1) {
                reversed = new ArrayList<MediaItem>(items);
            } else {
                reversed = new ArrayList<MediaItem>(items);
                Collections.reverse(reversed);
            }
            // The post-increment moves the shared index forward, so the next click takes the
            // following item in reversed order.
            MediaItem item = reversed.get(indexHolder.element++);
            adapter.selectedItem = item;
            RequestManager requestManager = Glide.with(adapter.context);
            requestBuilder = requestManager.load(adapter.selectedItem.url);
        } else if (indexHolder.element == adapter.items.size()) {
            adapter.imagePending = true;
            adapter.imageSet = false;
            List<? extends MediaItem> items = adapter.items;
            indexHolder.element = 1;
            MediaItem item = items.get(items.size() - 1);
            adapter.selectedItem = item;
            requestBuilder = Glide.with(adapter.context).load(item.url);
        } else {
            return;
        }
        ((RequestBuilder) requestBuilder
                .centerCrop())
                .into(holder.sayingImage);
    }
}
