// Stand-in for the sticker view library (not served by any registry): the delete-icon action, under the name the app imports.
package androidx.lifecycle;

import android.view.MotionEvent;

import com.my.sticker.StickerView;

import stickers.StickerIconEvent;

/** Removes the current sticker when the delete icon is released. */
public final class i0_2 implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
