/*
 * Shares a quote row's rendered layout as an image. The layout is drawn into a bitmap, saved
 * through the adapter's saveToCache, and the returned URI is sent in an ACTION_SEND chooser.
 */
package app.jalrazo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {

    public final QuoteAdapter.QuoteViewHolder holder;
    public final QuoteAdapter owner;

    public ShareClickListener(QuoteAdapter.QuoteViewHolder holder, QuoteAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        View workingLayout = this.holder.workingLayout;
        int width = workingLayout.getWidth();
        int height = workingLayout.getHeight();

        // The bitmap uses the layout's current width and height, so a layout that has not been
        // measured, at 0 by 0, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        workingLayout.draw(canvas);

        QuoteAdapter adapter = this.owner;
        Uri imageUri = adapter.saveToCache(bitmap);

        // When saveToCache returns no URI, the click ends with no chooser and no message.
        if (imageUri == null) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // The chooser shows the title "Share Image" and lets the user pick the receiving app. The
        // stream extra carries the cached image's URI.
        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }
}
