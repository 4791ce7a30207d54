package listeners;

import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.EnterTextActivity;

import app.keyboard.KeyboardUtil;

/**
 * Click on the text field of EnterTextActivity: brings back the app's Urdu keyboard.
 */
public final class QuoteClickListener implements View.OnClickListener {
    public final EnterTextActivity activity;

    public QuoteClickListener(EnterTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil keyboard = activity.getKeyboardHelper();
        if (keyboard != null) {
            keyboard.switchKeyboard(activity.getBinding().edQuote, 6, -1);
        }
    }
}
