// Stand-in for the sticker view library (not served by any registry): the action run by a sticker icon.
package stickers;

import android.view.MotionEvent;

import com.my.sticker.StickerView;

/** What a {@link StickerIcon} does while it is pressed, dragged and released. */
public interface StickerIconEvent {
    /** Most icons act on release only, so pressing and dragging do nothing unless an event says so. */
    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    void onActionUp(StickerView stickerView, MotionEvent event);
}
