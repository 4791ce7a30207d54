/*
 * Lists plain quote strings, each row with a select button. A click hands that row's text to the
 * Kotlin function given to the constructor. The quotes list starts empty and is replaced from
 * outside through the public field. Each click is routed through QuoteClickListener, which reads
 * the callback from this adapter.
 */
package app.jalrazo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuotesAdapter extends RecyclerView.Adapter {
    public final Function1<String, Unit> listener;
    /**
     * Whoever replaces this list must notify the adapter, because the item count and bound text
     * are read from it at call time.
     */
    public ArrayList<String> quotes;

    public QuotesAdapter(Context context, Function1<? super String, Unit> listener) {
        // The unchecked cast only drops the wildcard. Invoking it with a String is accepted by any
        // function typed on String or a supertype of it.
        this.listener = (Function1<String, Unit>) listener;
        this.quotes = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.quotes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_here, viewGroup, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QuoteViewHolder quoteViewHolder = (QuoteViewHolder) holder;
        final String quote = this.quotes.get(position);
        quoteViewHolder.quoteText.setText(quote);
        // The listener captures the quote text, not the position, so a click reports the text that
        // was shown when the row was bound.
        quoteViewHolder.selectButton.setOnClickListener(new QuoteClickListener(this, quote));
    }

    public final class QuoteViewHolder extends RecyclerView.ViewHolder {
        public TextView quoteText;
        public TextView selectButton;

        public QuoteViewHolder(View view) {
            super(view);
            this.quoteText = view.findViewById(R.id.tvQuotes);
            this.selectButton = view.findViewById(R.id.btnSelect);
        }
    }
}
