package app.jalrazo;

import android.view.View;
import android.widget.ImageView;

/**
 * On click, hands this row's position to the adapter's onSelect.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final QuoteAdapter owner;
    public final QuoteAdapter.QuoteViewHolder holder;
    public final int position;

    public SelectClickListener(QuoteAdapter owner, QuoteAdapter.QuoteViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View it) {
        final QuoteAdapter quoteAdapter = this.owner;
        final QuoteAdapter.QuoteViewHolder quoteViewHolder = this.holder;
        final int position = this.position;
        final ImageView sayingImage = quoteViewHolder.sayingImage;
        // The adapter's imageViewSet is set to this row's image before the callback runs, so it is
        // already current when onSelect runs.
        quoteAdapter.imageViewSet = sayingImage;
        quoteAdapter.onSelect.invoke(position);
    }
}
