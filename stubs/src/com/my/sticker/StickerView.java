// Stand-in for the sticker view library (not served by any registry): the layer holding, drawing and moving stickers.
package com.my.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import stickers.Sticker;
import stickers.StickerIcon;
import stickers.StickerIconEvent;
import stickers.TextSticker;

/**
 * A FrameLayout that draws its stickers over its children. A touch on a sticker selects and drags
 * it, two fingers zoom and rotate it, a tap reports a click and a double tap an edit request. The
 * current sticker gets a border and its icons at its corners; a touch on an icon runs the icon's
 * event. While locked nothing is selected or moved and no border or icons are drawn, so a locked
 * view renders only the stickers themselves (used when saving).
 */
public final class StickerView extends FrameLayout {
    public static final int FLIP_HORIZONTALLY = 1;
    public static final int FLIP_VERTICALLY = 2;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_WITH_TWO_FINGER = 2;
    private static final int MODE_ICON = 3;

    /** Listener of sticker gestures and changes. */
    public interface StickerListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onTouchDown(Sticker sticker);

        void onTouchUp(Sticker sticker);

        void onStickerEditRequested(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    /** Stickers added before the view had a size; they are centred once it has one. */
    private final List<Sticker> unplaced = new ArrayList<>();
    private final List<StickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    private final int touchSlop;

    private Sticker currentSticker;
    private StickerIcon currentIcon;
    private StickerListener listener;
    private boolean locked;
    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    private boolean moved;
    private PointF midPoint = new PointF();
    private float oldDistance;
    private float oldRotation;
    private long lastClickTime;
    private Sticker lastClickedSticker;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.5f * density);
        borderPaint.setColor(Color.argb(200, 128, 128, 128));
        iconPaint.setColor(Color.WHITE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Adds a sticker centred on the view (shrunk to fit if it is larger than the view) and makes it
     * current. A sticker already on the view only becomes current again.
     */
    public StickerView addSticker(Sticker sticker) {
        if (sticker == null) {
            return this;
        }
        if (stickers.contains(sticker)) {
            currentSticker = sticker;
            invalidate();
            return this;
        }
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        currentSticker = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        return this;
    }

    private void place(Sticker sticker) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = Math.max(1, sticker.getWidth());
        float h = Math.max(1, sticker.getHeight());
        float scale = Math.min(1f, Math.min(viewWidth * 0.8f / w, viewHeight * 0.8f / h));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
        sticker.setMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && !unplaced.isEmpty()) {
            for (Sticker sticker : unplaced) {
                place(sticker);
            }
            unplaced.clear();
            invalidate();
        }
    }

    /** Removes the sticker; false when it is null or not on this view. */
    public boolean removeSticker(Sticker sticker) {
        if (sticker == null || !stickers.remove(sticker)) {
            return false;
        }
        unplaced.remove(sticker);
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        if (lastClickedSticker == sticker) {
            lastClickedSticker = null;
        }
        invalidate();
        if (listener != null) {
            listener.onStickerDeleted(sticker);
        }
        return true;
    }

    public boolean removeCurrentSticker() {
        return removeSticker(currentSticker);
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** The same sticker as {@link #getCurrentSticker()}. */
    public Sticker getActiveSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Redraws after the sticker's paints or text changed; a text sticker is laid out again first. */
    public void updateSticker(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).resizeText();
        }
        invalidate();
    }

    /** Flips the current sticker: {@link #FLIP_HORIZONTALLY} and/or {@link #FLIP_VERTICALLY}. */
    public void flip(int direction) {
        Sticker sticker = currentSticker;
        if (sticker == null) {
            return;
        }
        if ((direction & FLIP_HORIZONTALLY) != 0) {
            sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
        }
        if ((direction & FLIP_VERTICALLY) != 0) {
            sticker.setFlippedVertically(!sticker.isFlippedVertically());
        }
        invalidate();
        if (listener != null) {
            listener.onStickerFlipped(sticker);
        }
    }

    public void setIcons(List<StickerIcon> newIcons) {
        icons.clear();
        icons.addAll(newIcons);
        for (StickerIcon icon : icons) {
            icon.prepare();
        }
        invalidate();
    }

    /** The live icon list; changes to it show on the next draw. */
    public List<StickerIcon> getIcons() {
        return icons;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            mode = MODE_NONE;
            currentIcon = null;
        }
        invalidate();
    }

    public boolean getLocked() {
        return locked;
    }

    public void setOnStickerOperationListener(StickerListener listener) {
        this.listener = listener;
    }

    public StickerListener getOnStickerOperationListener() {
        return listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        Sticker sticker = currentSticker;
        if (sticker == null || locked) {
            return;
        }
        float[] p = sticker.getMappedBoundPoints();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        positionIcons(p);
        for (StickerIcon icon : icons) {
            icon.draw(canvas, iconPaint);
        }
    }

    /** Puts each icon on the corner its gravity names (bound points: lt, rt, lb, rb). */
    private void positionIcons(float[] p) {
        for (StickerIcon icon : icons) {
            int corner = Math.max(0, Math.min(3, icon.getGravity()));
            icon.setPosition(p[corner * 2], p[corner * 2 + 1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_ZOOM_WITH_TWO_FINGER && currentSticker != null && listener != null) {
                    listener.onStickerZoomFinished(currentSticker);
                }
                if (mode == MODE_ZOOM_WITH_TWO_FINGER) {
                    mode = MODE_NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
                onUp(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                currentIcon = null;
                return true;
            default:
                return true;
        }
    }

    private boolean onDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        StickerIcon icon = findIcon(downX, downY);
        if (icon != null) {
            mode = MODE_ICON;
            currentIcon = icon;
            startTransform(currentSticker);
            StickerIconEvent iconEvent = icon.getIconEvent();
            if (iconEvent != null) {
                iconEvent.onActionDown(this, event);
            }
            return true;
        }
        Sticker sticker = findSticker(downX, downY);
        currentSticker = sticker;
        invalidate();
        if (sticker == null) {
            // Nothing here: leave the touch to the views underneath.
            mode = MODE_NONE;
            return false;
        }
        mode = MODE_DRAG;
        startTransform(sticker);
        if (listener != null) {
            listener.onTouchDown(sticker);
        }
        return true;
    }

    /** Remembers the sticker's matrix and the distance/angle of the touch from its centre. */
    private void startTransform(Sticker sticker) {
        downMatrix.set(sticker.getMatrix());
        midPoint = sticker.getMappedCenterPoint();
        oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
        oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
    }

    private void onPointerDown(MotionEvent event) {
        Sticker sticker = currentSticker;
        if (sticker == null || event.getPointerCount() < 2 || mode == MODE_ICON) {
            return;
        }
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        if (!sticker.contains(x0, y0) && !sticker.contains(x1, y1)) {
            return;
        }
        mode = MODE_ZOOM_WITH_TWO_FINGER;
        moved = true;
        downMatrix.set(sticker.getMatrix());
        midPoint = new PointF((x0 + x1) / 2f, (y0 + y1) / 2f);
        oldDistance = distance(x0, y0, x1, y1);
        oldRotation = rotation(x0, y0, x1, y1);
    }

    private void onMove(MotionEvent event) {
        Sticker sticker = currentSticker;
        if (!moved && distance(downX, downY, event.getX(), event.getY()) > touchSlop) {
            moved = true;
        }
        if (mode == MODE_ICON) {
            StickerIconEvent iconEvent = currentIcon == null ? null : currentIcon.getIconEvent();
            if (iconEvent != null) {
                iconEvent.onActionMove(this, event);
            }
        } else if (mode == MODE_DRAG && sticker != null && moved) {
            moveMatrix.set(downMatrix);
            moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
            sticker.setMatrix(moveMatrix);
            invalidate();
        } else if (mode == MODE_ZOOM_WITH_TWO_FINGER && sticker != null && event.getPointerCount() >= 2) {
            float x0 = event.getX(0);
            float y0 = event.getY(0);
            float x1 = event.getX(1);
            float y1 = event.getY(1);
            applyZoomAndRotation(sticker, distance(x0, y0, x1, y1), rotation(x0, y0, x1, y1));
        }
    }

    private void onUp(MotionEvent event) {
        Sticker sticker = currentSticker;
        if (mode == MODE_ICON) {
            StickerIcon icon = currentIcon;
            StickerIconEvent iconEvent = icon == null ? null : icon.getIconEvent();
            if (iconEvent != null) {
                iconEvent.onActionUp(this, event);
            }
        } else if (mode == MODE_DRAG && sticker != null && listener != null) {
            if (moved) {
                listener.onStickerDragFinished(sticker);
            } else {
                long now = event.getEventTime();
                boolean doubleTap = sticker == lastClickedSticker
                        && now - lastClickTime <= ViewConfiguration.getDoubleTapTimeout();
                if (doubleTap) {
                    lastClickedSticker = null;
                    listener.onStickerEditRequested(sticker);
                } else {
                    lastClickedSticker = sticker;
                    lastClickTime = now;
                    listener.onStickerClicked(sticker);
                }
            }
        }
        if (mode == MODE_DRAG && moved) {
            lastClickedSticker = null;
        }
        if (currentSticker != null && listener != null) {
            listener.onTouchUp(currentSticker);
        }
        mode = MODE_NONE;
        currentIcon = null;
    }

    /**
     * Zooms and rotates the current sticker about its centre, following the pointer relative to
     * where the icon was pressed. Called by {@link ScaleIconEvent} while its icon is dragged.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        Sticker sticker = currentSticker;
        if (sticker == null) {
            return;
        }
        float x = event.getX();
        float y = event.getY();
        applyZoomAndRotation(sticker, distance(midPoint.x, midPoint.y, x, y),
                rotation(midPoint.x, midPoint.y, x, y));
    }

    private void applyZoomAndRotation(Sticker sticker, float newDistance, float newRotation) {
        if (oldDistance <= 0f) {
            return;
        }
        float scale = newDistance / oldDistance;
        moveMatrix.set(downMatrix);
        moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
        moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
        sticker.setMatrix(moveMatrix);
        invalidate();
    }

    private StickerIcon findIcon(float x, float y) {
        Sticker sticker = currentSticker;
        if (sticker == null || icons.isEmpty()) {
            return null;
        }
        positionIcons(sticker.getMappedBoundPoints());
        for (StickerIcon icon : icons) {
            if (icon.contains(x, y)) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under the point. */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    private static float rotation(float x0, float y0, float x1, float y1) {
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }
}
