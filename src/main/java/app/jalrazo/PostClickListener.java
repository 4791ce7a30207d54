package app.jalrazo;

import android.view.View;

import media.MediaItem;

/**
 * Passes the url of the post bound to this row to the adapter's StickerListener.
 */
public final class PostClickListener implements View.OnClickListener {
    public final PostAdapter owner;
    public final MediaItem post;

    public PostClickListener(PostAdapter postAdapter, MediaItem mediaItem) {
        this.owner = postAdapter;
        this.post = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        // The post was fixed when the row was bound, so a later list change does not affect this
        // click.
        this.owner.listener.onAvatarSelected(this.post.url);
    }
}
