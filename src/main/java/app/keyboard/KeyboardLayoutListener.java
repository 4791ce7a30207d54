package app.keyboard;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;

/**
 * Runs once, on the first layout after the in-app keyboard is shown: scrolls the form so the
 * edited field's bottom sits verticalOffset px above the keyboard, then unregisters itself.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardUtil util;
    public final EditText editText;

    public KeyboardLayoutListener(KeyboardUtil util, EditText editText) {
        this.util = util;
        this.editText = editText;
    }

    @Override
    public final void onGlobalLayout() {
        ScrollView scrollView = util.scrollView;
        View keyboard = util.keyboardContainer;
        if (util.isShowing && scrollView != null && keyboard != null) {
            int[] location = new int[2];
            editText.getLocationOnScreen(location);
            int fieldBottom = location[1] + editText.getHeight();
            keyboard.getLocationOnScreen(location);
            int keyboardTop = location[1];
            // Positive scrolls the content up (field hidden behind the keyboard), negative down;
            // ScrollView stops at its top and bottom ends.
            int delta = fieldBottom + util.verticalOffset - keyboardTop;
            if (delta != 0) {
                scrollView.smoothScrollBy(0, delta);
            }
        }
        util.parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
