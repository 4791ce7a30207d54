/*
 * Holds the activity and, on click, empties its edQuote field's Editable in place.
 */
package listeners;

import android.text.Editable;
import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.EnterTextActivity;

/**
 * Clears the text field of EnterTextActivity.
 */
public final class ClearClickListener implements View.OnClickListener {
    public final EnterTextActivity activity;

    public ClearClickListener(EnterTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Editable text = activity.getBinding().edQuote.getText();
        // Nothing is cleared when the field has no Editable.
        if (text != null) {
            text.clear();
        }
    }
}
