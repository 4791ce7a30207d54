package app.jalrazo;

import android.view.View;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAssetAdapter adapter;
    public final String id;

    public StickerClickListener(StickerAssetAdapter stickerAssetAdapter, String str) {
        this.adapter = stickerAssetAdapter;
        this.id = str;
    }

    @Override
    public final void onClick(View view) {
        StickerAssetAdapter stickerAssetAdapter = this.adapter;
        String str = this.id;
        // The "stickers/" prefix turns the id into a path under the stickers asset folder for the
        // listener.
        stickerAssetAdapter.listener.addImageSticker("stickers/" + str);
    }
}
