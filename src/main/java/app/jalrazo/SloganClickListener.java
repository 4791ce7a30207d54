package app.jalrazo;

import android.view.View;

public final class SloganClickListener implements View.OnClickListener {
    public final SloganAdapter adapter;
    public final String id;

    public SloganClickListener(SloganAdapter sloganAdapter, String str) {
        this.adapter = sloganAdapter;
        this.id = str;
    }

    @Override
    public final void onClick(View view) {
        SloganAdapter sloganAdapter = this.adapter;
        String str = this.id;
        // The "slogan/" prefix matches SloganAdapter's asset lookup, so the listener receives the
        // asset path.
        sloganAdapter.listener.addShapeSticker("slogan/" + str);
    }
}
