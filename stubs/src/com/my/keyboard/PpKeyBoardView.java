// Stand-in for com.my.keyboard.PpKeyBoardView (custom keyboard library, not served by any registry here).
package com.my.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * Keyboard view that reports the type of its right action key. Type 4 is "done": KeyboardUtil
 * hides the keyboard when key -4 is pressed.
 */
public final class PpKeyBoardView extends KeyboardView {

    private static final int RIGHT_TYPE_DONE = 4;

    private final int rightType = RIGHT_TYPE_DONE;

    public PpKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PpKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Type of the right action key: "done" (4). */
    public int getRightType() {
        return rightType;
    }
}
