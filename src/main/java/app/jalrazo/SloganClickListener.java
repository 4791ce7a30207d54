/*
 * Handles a tap on a slogan row by rebuilding the asset path slogan/ plus the id that
 * SloganAdapter loaded and passing it to addShapeSticker.
 */
package app.jalrazo;

import android.view.View;

public final class SloganClickListener implements View.OnClickListener {
    public final SloganAdapter adapter;
    public final String id;

    public SloganClickListener(SloganAdapter sloganAdapter, String id) {
        this.adapter = sloganAdapter;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.addShapeSticker("slogan/" + this.id);
    }
}
