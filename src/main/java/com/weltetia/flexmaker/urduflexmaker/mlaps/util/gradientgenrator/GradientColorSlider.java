/*
 * Builds a fixed set of 23 stops once in the constructor: white, 21 hues from 0 to 360 degrees,
 * then black. They are kept both as an unmodifiable list for callers and as an int array for
 * drawing and lookup. onSizeChanged lays out the bar rectangle and builds the gradient shader, and
 * nothing else sets them. Each touch goes through pick, which turns x into a fraction of the bar,
 * looks up the colour with the same even spacing the gradient uses, stores both, redraws and
 * notifies the listener. onDraw then places the selector from that stored fraction and colour.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.util.gradientgenrator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A horizontal colour bar: a gradient through white, the hue circle (red back to red) and black.
 * Touching or dragging picks the colour under the finger, blended between the two nearest stops,
 * and reports it to the ColorChangeListener.
 */
public final class GradientColorSlider extends View {

    /** Told the picked colour, with this slider as the view. */
    public interface ColorChangeListener {
        void onColorChanged(View view, int color);
    }

    /** Hue stops from 0 to 360 degrees inclusive, so the hue part ends on red again. */
    private static final int HUE_STOPS = 21;

    private final List<Integer> colors;
    private final int[] colorArray;
    private final float density;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorOutline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    private ColorChangeListener listener;
    private float selectedFraction = 0f;
    private int selectedColor;

    public GradientColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;

        List<Integer> list = new ArrayList<>();
        list.add(Color.WHITE);
        for (int i = 0; i < HUE_STOPS; i++) {
            // With 20 intervals, i = 0 gives 0, i = 10 gives 180 and i = 20 gives 360 degrees; the
            // modulo turns 360 into 0, so the last hue stop is red, like the first.
            float hue = 360f * i / (HUE_STOPS - 1);
            list.add(Color.HSVToColor(new float[]{hue % 360f, 1f, 1f}));
        }
        list.add(Color.BLACK);
        colors = Collections.unmodifiableList(list);
        // LinearGradient takes an int array, so the stops are also copied out of the boxed list.
        colorArray = new int[list.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = list.get(i);
        }
        // Matches the starting fraction of 0, the leftmost stop, which is white.
        selectedColor = colorArray[0];

        selectorFill.setStyle(Paint.Style.FILL);
        selectorStroke.setStyle(Paint.Style.STROKE);
        selectorStroke.setStrokeWidth(2f * density);
        selectorStroke.setColor(Color.WHITE);
        selectorOutline.setStyle(Paint.Style.STROKE);
        selectorOutline.setStrokeWidth(1f * density);
        selectorOutline.setColor(Color.parseColor("#757575"));
    }

    /** The gradient's colour stops, left to right (23 of them). */
    public final List<Integer> getColors() {
        return colors;
    }

    public final void setListener(ColorChangeListener colorChangeListener) {
        listener = colorChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) (200f * density) + getPaddingLeft() + getPaddingRight();
        // Fits the selector's diameter plus 4dp; at density 2 that is 40 + 8 = 48 px before
        // padding.
        int desiredHeight = (int) (2f * selectorRadius() + 4f * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float barHeight = 12f * density;
        float centerY = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        barRect.set(barLeft(), centerY - barHeight / 2f, barRight(), centerY + barHeight / 2f);
        // Null positions spread the stops evenly from the bar's left to its right edge, and CLAMP
        // repeats the end colours outside that span.
        barPaint.setShader(new LinearGradient(barRect.left, 0f, barRect.right, 0f, colorArray, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float corner = barRect.height() / 2f;
        canvas.drawRoundRect(barRect, corner, corner, barPaint);

        // pick measures the fraction against barLeft and barRight, which equal the rectangle's
        // edges set in onSizeChanged, so the selector lands under the finger.
        float x = barRect.left + selectedFraction * barRect.width();
        selectorFill.setColor(selectedColor);
        canvas.drawCircle(x, barRect.centerY(), selectorRadius(), selectorFill);
        canvas.drawCircle(x, barRect.centerY(), selectorRadius(), selectorStroke);
        // A thin dark ring keeps the white border visible over the white end of the bar.
        canvas.drawCircle(x, barRect.centerY(), selectorRadius() + 1.5f * density, selectorOutline);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so a disabled slider neither picks nor
        // reports.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over a horizontal drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                // Picking again on release reports the final position; performClick lets click
                // listeners and accessibility see the gesture.
                pick(event.getX());
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps whatever colour was last picked; nothing is reverted.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pick(float x) {
        float width = barRight() - barLeft();
        // Before layout, or when the insets use up the whole width, the width is zero or less, and
        // the fraction falls back to 0 instead of dividing by it.
        float fraction = width <= 0f ? 0f : (x - barLeft()) / width;
        selectedFraction = Math.max(0f, Math.min(1f, fraction));
        selectedColor = colorAt(selectedFraction);
        invalidate();
        // The listener hears every pick, even when the colour is the same as the last one.
        if (listener != null) {
            listener.onColorChanged(this, selectedColor);
        }
    }

    /** The stops are evenly spaced, as in the LinearGradient, so this matches what is drawn. */
    private int colorAt(float fraction) {
        // With 23 stops there are 22 intervals: fraction 0.5 gives position 11, index 11 and
        // weight 0, so exactly stop 11, the 180 degree hue; fraction 1 gives position 22 and
        // returns black without reading past the array.
        float position = fraction * (colorArray.length - 1);
        int index = (int) Math.floor(position);
        if (index >= colorArray.length - 1) {
            return colorArray[colorArray.length - 1];
        }
        return blend(colorArray[index], colorArray[index + 1], position - index);
    }

    private static int blend(int from, int to, float t) {
        // Each channel moves linearly from one stop toward the next by t; between white and red at
        // t = 0.5, green goes from 255 to 127.5, rounded to 128.
        int a = Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t);
        int r = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.argb(a, r, g, b);
    }

    /** The bar is inset by the selector and its ring so the selector stays whole at both ends. */
    private float barLeft() {
        // The extra 2dp covers the outline ring: it is drawn 1.5dp outside the selector with a 1dp
        // stroke, so it reaches 2dp beyond the selector radius.
        return getPaddingLeft() + selectorRadius() + 2f * density;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - selectorRadius() - 2f * density;
    }

    private float selectorRadius() {
        return 10f * density;
    }
}
