/*
 * Sends a ribbon's asset path, built as "ribbons/" plus the stored name, to the adapter's
 * StickerListener so it can be added as an overlay sticker.
 */
package app.jalrazo;

import android.view.View;

public final class RibbonClickListener implements View.OnClickListener {
    public final RibbonAdapter owner;
    public final String id;

    public RibbonClickListener(RibbonAdapter owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.addOverlaySticker("ribbons/" + this.id);
    }
}
