// Stand-in for the sticker view library (not served by any registry): the delete-icon action.
package stickers;

import android.view.MotionEvent;

import com.my.sticker.StickerView;

/** Removes the current sticker when the delete icon is released. */
public final class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
