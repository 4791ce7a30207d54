// Stand-in for the sticker view library (not served by any registry): the icon action flipping a sticker left-right.
package stickers;

import android.view.MotionEvent;

import com.my.sticker.StickerView;

/** Flips the current sticker horizontally when its icon is released. */
public final class FlipHorizontalEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flip(StickerView.FLIP_HORIZONTALLY);
    }
}
