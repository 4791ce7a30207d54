/*
 * Keeps the font id captured when its row was bound and, when tapped, reports that id to the
 * owning UrduFontAdapter's FontListener.
 */
package app.jalrazo;

import android.view.View;

public final class UrduFontClickListener implements View.OnClickListener {
    public final UrduFontAdapter owner;
    public final int fontId;

    public UrduFontClickListener(UrduFontAdapter urduFontAdapter, int fontId) {
        this.owner = urduFontAdapter;
        this.fontId = fontId;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onFontSelected(this.fontId);
    }
}
