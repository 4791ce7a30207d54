package app.jalrazo;

import android.view.View;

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
    public final void onClick(final View view) {
        final QuoteAdapter quoteAdapter = this.owner;
        // The adapter's imageViewSet is set to this row's image before the callback runs, so it is
        // already current when onSelect runs.
        quoteAdapter.imageViewSet = this.holder.sayingImage;
        quoteAdapter.onSelect.invoke(position);
    }
}
