package listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.EnterTextActivity;

import app.keyboard.KeyboardUtil;

/**
 * Switches the text field of EnterTextActivity from the app's keyboard to the system keyboard.
 */
public final class EnglishClickListener implements View.OnClickListener {
    public final EnterTextActivity activity;

    public EnglishClickListener(EnterTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil keyboard = activity.getKeyboardHelper();
        if (keyboard != null) {
            keyboard.hide();
        }
        TextInputEditText field = activity.getBinding().edQuote;
        // KeyboardUtil turned soft input off for the field when it showed its own keyboard.
        field.setShowSoftInputOnFocus(true);
        field.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
