/*
 * Opens PhotoActivity for a quote row and passes an image reference, the row's quote text and
 * fixed flags as intent extras. The image is picked from adapter state that other listeners set.
 * imagePending, set by ImageCycleClickListener, chooses the cycled item's URL over this row's
 * item. imageSet causes the currently drawn sayingImage to be saved and sent as a file path.
 */
package app.jalrazo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoActivity;

import media.MediaItem;

public final class PhotoClickListener2 implements View.OnClickListener {
    public final QuoteAdapter owner;
    public final MediaItem item;
    public final QuoteAdapter.QuoteViewHolder holder;
    public final int position;

    public PhotoClickListener2(QuoteAdapter owner, MediaItem item, QuoteAdapter.QuoteViewHolder holder, int position) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final QuoteAdapter quoteAdapter = this.owner;
        final Intent intent = new Intent(quoteAdapter.context, PhotoActivity.class);
        String url;
        if (quoteAdapter.imagePending) {
            // selectedItem is set by ImageCycleClickListener whenever it sets imagePending, so it
            // is not null on this path once a cycle click has run.
            url = quoteAdapter.selectedItem.url;
        } else {
            url = this.item.url;
        }
        // Once an image is set, the rendered view is saved to Pictures, and the saved file's path
        // replaces the URL. A failed save keeps the URL.
        if (quoteAdapter.imageSet) {
            final View sayingImage = this.holder.sayingImage;
            // The image view is drawn at its current on-screen size, so it must already be laid
            // out for createBitmap to accept the width and height.
            final Bitmap bitmap = Bitmap.createBitmap(sayingImage.getWidth(), sayingImage.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            sayingImage.draw(canvas);
            String saved = quoteAdapter.saveToPictures(quoteAdapter.context, bitmap);
            url = saved != null ? saved : url;
        }
        intent.putExtra("saying", 2);
        intent.putExtra("url", url);
        // The quote is read by the position captured at bind time, so the adapter's quote list
        // must still hold that index.
        intent.putExtra("sticker", quoteAdapter.getQuotes().get(position));
        intent.putExtra("custom", true);
        quoteAdapter.context.startActivity(intent);
    }
}
