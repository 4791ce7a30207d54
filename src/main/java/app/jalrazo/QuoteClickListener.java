/*
 * Passes one quote's text to the adapter's listener callback when its select button is clicked,
 * using the string captured when the row was bound.
 */
package app.jalrazo;

import android.view.View;

public final class QuoteClickListener implements View.OnClickListener {
    public final QuotesAdapter owner;
    public final String quote;

    public QuoteClickListener(QuotesAdapter owner, String quote) {
        this.owner = owner;
        this.quote = quote;
    }

    @Override
    public final void onClick(final View view) {
        this.owner.listener.invoke(this.quote);
    }
}
