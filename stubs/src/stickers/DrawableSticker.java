// Stand-in for the sticker view library (not served by any registry): a sticker showing a Drawable.
package stickers;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Draws a Drawable at its intrinsic size, or 200x200 when it has none. */
public final class DrawableSticker extends Sticker {
    private static final int FALLBACK_SIZE = 200;

    private final Drawable drawable;
    private final int width;
    private final int height;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        int w = drawable == null ? -1 : drawable.getIntrinsicWidth();
        int h = drawable == null ? -1 : drawable.getIntrinsicHeight();
        width = w > 0 ? w : FALLBACK_SIZE;
        height = h > 0 ? h : FALLBACK_SIZE;
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        applyTransform(canvas);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
