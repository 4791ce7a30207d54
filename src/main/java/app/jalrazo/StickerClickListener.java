/*
 * Handles a tap on a StickerAssetAdapter row by prefixing the stored id with stickers/ and passing
 * that asset path to the listener's addImageSticker.
 */
package app.jalrazo;

import android.view.View;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAssetAdapter adapter;
    public final String id;

    public StickerClickListener(StickerAssetAdapter stickerAssetAdapter, String id) {
        this.adapter = stickerAssetAdapter;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.addImageSticker("stickers/" + this.id);
    }
}
