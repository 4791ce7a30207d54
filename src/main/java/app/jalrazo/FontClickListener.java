/*
 * Holds the font id captured at bind and, on a tap, passes it to the owning adapter's
 * FontListener; the row position is never consulted.
 */
package app.jalrazo;

import android.view.View;

public final class FontClickListener implements View.OnClickListener {
    public final FontAdapter owner;
    public final int fontId;

    public FontClickListener(FontAdapter fontAdapter, int fontId) {
        this.owner = fontAdapter;
        this.fontId = fontId;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onFontSelected(this.fontId);
    }
}
