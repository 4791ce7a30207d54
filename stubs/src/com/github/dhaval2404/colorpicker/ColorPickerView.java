// Stand-in for com.github.dhaval2404.colorpicker.ColorPickerView (colorpicker library, not served by any registry here).
package com.github.dhaval2404.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.util.ColorUtil;

/**
 * Colour picker drawn as a saturation/value square (saturation left to right, value top to bottom)
 * above a hue strip. Touching or dragging in either area picks a colour and tells the listener.
 */
public final class ColorPickerView extends View {

    private static final int DEFAULT_WIDTH_DP = 280;
    private static final int HUE_STRIP_HEIGHT_DP = 24;
    private static final int GAP_DP = 12;
    /** Room kept around both areas so the markers are not clipped at the edges. */
    private static final int INSET_DP = 8;
    private static final int MARKER_RADIUS_DP = 7;

    private static final int REGION_NONE = 0;
    private static final int REGION_SATURATION_VALUE = 1;
    private static final int REGION_HUE = 2;

    private static final int[] HUE_COLORS = {
            Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED
    };

    /** Current colour as hue (0..360), saturation (0..1) and value (0..1). */
    private final float[] hsv = {0f, 0f, 1f};
    private final float[] pureHue = {0f, 1f, 1f};
    private final float density;
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF saturationValueRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF hueMarkerRect = new RectF();

    private Shader valueShader;
    private int dragRegion = REGION_NONE;
    private ColorListener colorListener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        outerMarkerPaint.setStyle(Paint.Style.STROKE);
        outerMarkerPaint.setStrokeWidth(3f * density);
        outerMarkerPaint.setColor(Color.BLACK);
        innerMarkerPaint.setStyle(Paint.Style.STROKE);
        innerMarkerPaint.setStrokeWidth(1.5f * density);
        innerMarkerPaint.setColor(Color.WHITE);
    }

    /** Moves the picker to a colour (alpha is ignored); the listener is not told. */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    /** The colour currently picked, always opaque. */
    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    /** Listener told of every colour the user picks by touch. */
    public void setColorListener(ColorListener listener) {
        this.colorListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(dp(DEFAULT_WIDTH_DP) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight() - 2 * dp(INSET_DP));
        // The square area is three quarters as tall as it is wide.
        int desiredHeight = contentWidth * 3 / 4 + dp(GAP_DP) + dp(HUE_STRIP_HEIGHT_DP) + 2 * dp(INSET_DP)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        float inset = dp(INSET_DP);
        float left = getPaddingLeft() + inset;
        float right = width - getPaddingRight() - inset;
        float bottom = height - getPaddingBottom() - inset;
        float hueTop = bottom - dp(HUE_STRIP_HEIGHT_DP);
        hueRect.set(left, hueTop, right, bottom);
        saturationValueRect.set(left, getPaddingTop() + inset, right, hueTop - dp(GAP_DP));
        valueShader = new LinearGradient(0f, saturationValueRect.top, 0f, saturationValueRect.bottom,
                Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        huePaint.setShader(new LinearGradient(hueRect.left, 0f, hueRect.right, 0f,
                HUE_COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (saturationValueRect.width() > 0f && saturationValueRect.height() > 0f) {
            pureHue[0] = hsv[0];
            Shader saturationShader = new LinearGradient(saturationValueRect.left, 0f, saturationValueRect.right, 0f,
                    Color.WHITE, Color.HSVToColor(pureHue), Shader.TileMode.CLAMP);
            // Multiplying white..hue (across) by white..black (down) gives every saturation/value of the hue.
            areaPaint.setShader(new ComposeShader(valueShader, saturationShader, PorterDuff.Mode.MULTIPLY));
            canvas.drawRect(saturationValueRect, areaPaint);

            float markerX = saturationValueRect.left + hsv[1] * saturationValueRect.width();
            float markerY = saturationValueRect.top + (1f - hsv[2]) * saturationValueRect.height();
            float radius = dp(MARKER_RADIUS_DP);
            canvas.drawCircle(markerX, markerY, radius, outerMarkerPaint);
            canvas.drawCircle(markerX, markerY, radius, innerMarkerPaint);
        }
        if (hueRect.width() > 0f && hueRect.height() > 0f) {
            canvas.drawRect(hueRect, huePaint);
            float hueX = hueRect.left + hsv[0] / 360f * hueRect.width();
            float halfWidth = 3f * density;
            hueMarkerRect.set(hueX - halfWidth, hueRect.top - 2f * density, hueX + halfWidth, hueRect.bottom + 2f * density);
            canvas.drawRect(hueMarkerRect, outerMarkerPaint);
            canvas.drawRect(hueMarkerRect, innerMarkerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragRegion = regionAt(x, y);
                if (dragRegion == REGION_NONE) {
                    return false;
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking over while the user drags a marker.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                pickAt(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragRegion == REGION_NONE) {
                    return false;
                }
                pickAt(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragRegion == REGION_NONE) {
                    return false;
                }
                pickAt(x, y);
                dragRegion = REGION_NONE;
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragRegion = REGION_NONE;
                return true;
            default:
                return dragRegion != REGION_NONE;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Which area a touch starts in; touches in the inset or gap go to the nearer area. */
    private int regionAt(float x, float y) {
        float inset = dp(INSET_DP);
        if (x < saturationValueRect.left - inset || x > saturationValueRect.right + inset
                || y < saturationValueRect.top - inset || y > hueRect.bottom + inset) {
            return REGION_NONE;
        }
        float split = (saturationValueRect.bottom + hueRect.top) / 2f;
        return y < split ? REGION_SATURATION_VALUE : REGION_HUE;
    }

    private void pickAt(float x, float y) {
        if (dragRegion == REGION_SATURATION_VALUE) {
            if (saturationValueRect.width() <= 0f || saturationValueRect.height() <= 0f) {
                return;
            }
            hsv[1] = clamp((x - saturationValueRect.left) / saturationValueRect.width());
            hsv[2] = 1f - clamp((y - saturationValueRect.top) / saturationValueRect.height());
        } else {
            if (hueRect.width() <= 0f) {
                return;
            }
            // Hue 360 is the same red as 0; Color.HSVToColor accepts both.
            hsv[0] = clamp((x - hueRect.left) / hueRect.width()) * 360f;
        }
        invalidate();
        if (colorListener != null) {
            int color = getColor();
            colorListener.onColorSelected(color, ColorUtil.formatColor(color));
        }
    }

    private static float clamp(float fraction) {
        return Math.max(0f, Math.min(1f, fraction));
    }

    private int dp(int value) {
        return Math.round(value * density);
    }
}
