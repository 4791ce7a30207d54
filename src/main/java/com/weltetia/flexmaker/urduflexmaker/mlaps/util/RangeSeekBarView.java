package com.weltetia.flexmaker.urduflexmaker.mlaps.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal slider for a whole number between a minimum and a maximum. It draws a track, the
 * filled part up to the thumb, and the thumb with the current value in it; dragging along it
 * changes the value and reports it to the ValueChangeListener.
 */
public final class RangeSeekBarView extends View {

    /** Told the new value whenever the user drags the thumb to a different value. */
    public interface ValueChangeListener {
        void onValueChanged(int value);
    }

    private final float density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int minValue = 0;
    private int maxValue = 100;
    private int value = 0;
    private ValueChangeListener valueChangeListener;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        int accent = resolveAccent(context);

        trackPaint.setColor(Color.parseColor("#BDBDBD"));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(4f * density);

        activePaint.setColor(accent);
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setStrokeWidth(4f * density);

        thumbPaint.setColor(accent);
        thumbPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, context.getResources().getDisplayMetrics()));
    }

    public final int getMinValue() {
        return minValue;
    }

    /** A minimum above the current maximum raises the maximum to it; the value is kept in range. */
    public final void setMinValue(int min) {
        minValue = min;
        if (maxValue < min) {
            maxValue = min;
        }
        value = clamp(value);
        invalidate();
    }

    public final int getMaxValue() {
        return maxValue;
    }

    /** A maximum below the current minimum lowers the minimum to it; the value is kept in range. */
    public final void setMaxValue(int max) {
        maxValue = max;
        if (minValue > max) {
            minValue = max;
        }
        value = clamp(value);
        invalidate();
    }

    public final int getValue() {
        return value;
    }

    /** Moves the thumb without telling the listener; only dragging reports a change. */
    public final void setValue(int newValue) {
        value = clamp(newValue);
        invalidate();
    }

    public final void setValueChangeListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) (200f * density) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) (2f * thumbRadius()) + (int) (8f * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = xForValue(value);

        canvas.drawLine(left, centerY, right, centerY, trackPaint);
        canvas.drawLine(left, centerY, thumbX, centerY, activePaint);
        canvas.drawCircle(thumbX, centerY, thumbRadius(), thumbPaint);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(String.valueOf(value), thumbX, baseline, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over a horizontal drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                updateFromTouch(event.getX());
                setPressed(false);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateFromTouch(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0f ? 0f : (x - trackLeft()) / width;
        fraction = Math.max(0f, Math.min(1f, fraction));
        int newValue = clamp(Math.round(minValue + fraction * (maxValue - minValue)));
        if (newValue != value) {
            value = newValue;
            invalidate();
            if (valueChangeListener != null) {
                valueChangeListener.onValueChanged(newValue);
            }
        }
    }

    private float xForValue(int v) {
        float left = trackLeft();
        if (maxValue == minValue) {
            return left;
        }
        float fraction = (v - minValue) / (float) (maxValue - minValue);
        return left + fraction * (trackRight() - left);
    }

    /** The track is inset by the thumb radius so the thumb stays whole at both ends. */
    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float thumbRadius() {
        return 12f * density;
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private static int resolveAccent(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            return array.getColor(0, Color.parseColor("#FF4081"));
        } finally {
            array.recycle();
        }
    }
}
