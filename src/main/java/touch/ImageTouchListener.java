package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Moves a view with one finger (translationX/Y) and pinch-zooms it with two (scaleX/Y, kept
 * between 0.5 and 5). A touch that stays within the touch slop is passed on as a click.
 */
public final class ImageTouchListener implements View.OnTouchListener {
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 5f;
    /** Finger spacings below this many pixels are too close to give a stable zoom ratio. */
    private static final float MIN_SPACING = 10f;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    private int mode = MODE_NONE;
    private boolean moved;
    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    private float startSpacing;
    private float startScale;

    public ImageTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                startDrag(view, event);
                return true;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    float spacing = spacing(view, event);
                    if (spacing > MIN_SPACING) {
                        startSpacing = spacing;
                        startScale = view.getScaleX();
                        mode = MODE_ZOOM;
                        moved = true;
                    }
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_ZOOM && event.getPointerCount() >= 2) {
                    float spacing = spacing(view, event);
                    if (spacing > MIN_SPACING) {
                        float scale = clamp(startScale * spacing / startSpacing);
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else if (mode == MODE_DRAG) {
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (!moved) {
                        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                        moved = dx * dx + dy * dy > (float) slop * slop;
                    }
                    if (moved) {
                        view.setTranslationX(startTranslationX + dx);
                        view.setTranslationY(startTranslationY + dy);
                    }
                } else if (event.getPointerCount() == 1) {
                    // A pinch just ended with one finger left: drag on from where that finger is
                    // now, so the view does not jump.
                    startDrag(view, event);
                }
                return true;

            case MotionEvent.ACTION_POINTER_UP:
                // The raw position of the finger that stays is only known on its next move.
                mode = MODE_NONE;
                return true;

            case MotionEvent.ACTION_UP:
                if (!moved) {
                    view.performClick();
                }
                mode = MODE_NONE;
                return true;

            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;

            default:
                return false;
        }
    }

    private void startDrag(View view, MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        startTranslationX = view.getTranslationX();
        startTranslationY = view.getTranslationY();
        mode = MODE_DRAG;
    }

    /**
     * Distance between the first two fingers in the parent's pixels. Event coordinates are local
     * to the view, so they are multiplied by its current scale; otherwise the zoom would feed back
     * into its own measure.
     */
    private static float spacing(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy) * view.getScaleX();
    }

    private static float clamp(float scale) {
        return Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
    }
}
