/*
 * Copies one quote to the system clipboard when its row is clicked and confirms with a short
 * toast. The row index is fixed when the listener is built, and the text is looked up in the
 * adapter's quote list only at click time.
 */
package app.jalrazo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CopyClickListener implements View.OnClickListener {
    public final QuoteAdapter owner;
    public final int position;

    public CopyClickListener(QuoteAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final QuoteAdapter quoteAdapter = this.owner;
        final Object systemService = quoteAdapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The lookup uses the stored position, so the list must still have that index when the
        // user clicks; a shorter list makes get throw. The label "quote" is only the clip's
        // description, and the copied text is the quote itself.
        final ClipData primaryClip = ClipData.newPlainText("quote", quoteAdapter.getQuotes().get(position));
        ((ClipboardManager) systemService).setPrimaryClip(primaryClip);
        Toast.makeText(quoteAdapter.context, "Quote copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
