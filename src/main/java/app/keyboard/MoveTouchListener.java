/*
 * Consumes move events on the keyboard view so drags are swallowed, while presses and releases
 * pass through.
 */
package app.keyboard;

import android.view.MotionEvent;
import android.view.View;

public final class MoveTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
    }
}
