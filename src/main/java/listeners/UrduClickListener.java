package listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.EnterTextActivity;

import app.keyboard.KeyboardUtil;

/**
 * Switches the text field of EnterTextActivity to the app's Urdu keyboard.
 */
public final class UrduClickListener implements View.OnClickListener {
    public final EnterTextActivity activity;

    public UrduClickListener(EnterTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextInputEditText field = activity.getBinding().edQuote;
        field.requestFocus();
        KeyboardUtil keyboard = activity.getKeyboardHelper();
        if (keyboard != null) {
            // Mode 6 is the Urdu letter layout; switchKeyboard also turns the system keyboard off.
            keyboard.switchKeyboard(field, 6, -1);
        }
    }
}
