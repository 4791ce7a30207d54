// Stand-in for the sticker view library (not served by any registry): the icon action zooming and rotating a sticker.
package com.my.sticker;

import android.view.MotionEvent;

import stickers.StickerIconEvent;

/** Zooms and rotates the current sticker while its icon is dragged. */
public final class ScaleIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        StickerView.StickerListener listener = stickerView.getOnStickerOperationListener();
        if (listener != null && stickerView.getCurrentSticker() != null) {
            listener.onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
