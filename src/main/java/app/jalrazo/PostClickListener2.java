/*
 * Handles a tap on one PostAdapter2 row by passing the URL of the item captured at bind time to
 * the adapter's PostListener.
 */
package app.jalrazo;

import android.view.View;

import media.MediaItem;

public final class PostClickListener2 implements View.OnClickListener {
    public final PostAdapter2 adapter;
    public final MediaItem post;

    public PostClickListener2(PostAdapter2 postAdapter, MediaItem mediaItem) {
        this.adapter = postAdapter;
        this.post = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onPostSelected(this.post.url);
    }
}
