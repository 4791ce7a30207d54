/*
 * Handles a click on a button of EnterTextActivity according to kind; only kind 0 has an action,
 * and any other kind does nothing.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.EnterTextActivity;

/**
 * Toolbar button of EnterTextActivity; kind selects the action. Kind 0 (done) hands the entered
 * text back to the caller as "editTextValue".
 */
public final class ButtonClickListener implements View.OnClickListener {
    public static final int KIND_DONE = 0;

    public final int kind;
    public final EnterTextActivity activity;

    public ButtonClickListener(EnterTextActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case KIND_DONE: {
                Editable text = activity.getBinding().edQuote.getText();
                // A null Editable becomes an empty string, so the caller always receives a
                // non-null value.
                String value = text == null ? "" : text.toString();
                Intent result = new Intent();
                result.putExtra("editTextValue", value);
                // The result is set before finish so that it reaches the caller with RESULT_OK.
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                break;
            }
        }
    }
}
