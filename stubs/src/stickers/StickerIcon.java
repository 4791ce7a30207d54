// Stand-in for the sticker view library (not served by any registry): a handle drawn at a corner of the current sticker.
package stickers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * A round handle at one corner of the current sticker. Gravity: 0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom.
 */
public final class StickerIcon {
    private static final float RADIUS_DP = 14f;

    private final Drawable drawable;
    private final int gravity;
    private StickerIconEvent iconEvent;
    private float radius;
    private float x;
    private float y;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Sets the radius from the screen density; the view calls it for every icon it is given. */
    public void prepare() {
        radius = RADIUS_DP * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Moves the icon's centre to a point on the view. */
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void draw(Canvas canvas, Paint backgroundPaint) {
        canvas.drawCircle(x, y, radius, backgroundPaint);
        if (drawable != null) {
            drawable.setBounds(Math.round(x - radius), Math.round(y - radius),
                    Math.round(x + radius), Math.round(y + radius));
            drawable.draw(canvas);
        }
    }

    /** Hit test with a little slack around the circle, as the handles are small. */
    public boolean contains(float px, float py) {
        float reach = radius * 1.3f;
        float dx = px - x;
        float dy = py - y;
        return dx * dx + dy * dy <= reach * reach;
    }
}
