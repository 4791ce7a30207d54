/*
 * Touch listener for EditText fields that, when the finger lifts, opens the custom keyboard in
 * letter mode 6 for the touched field or, when that field is already the active one, only keeps
 * the system keyboard closed.
 */
package app.keyboard;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class KeyboardFocusTouchListener implements View.OnTouchListener {
    public KeyboardUtil keyboardUtil;

    public KeyboardFocusTouchListener(KeyboardUtil keyboardUtil) {
        this.keyboardUtil = keyboardUtil;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            KeyboardUtil util = this.keyboardUtil;
            if (util == null || util.currentEditText == null || view.getId() == this.keyboardUtil.currentEditText.getId()) {
                util = this.keyboardUtil;
                if (util == null || util.currentEditText != null) {
                    if (util != null) {
                        util.disableSystemInput((EditText) view);
                    }
                    return false;
                }
            } else {
                util = this.keyboardUtil;
            }
            util.switchKeyboard((EditText) view, 6, -1);
        }
        // Returning false lets the field still handle the touch itself, such as placing the
        // cursor.
        return false;
    }
}
