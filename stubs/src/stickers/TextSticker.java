// Stand-in for the sticker view library (not served by any registry): a sticker showing (outlined) text.
package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Text laid out with a StaticLayout. The outline is a second layout drawn with the stroke paint
 * under the fill layout; it is skipped while the stroke width is 0.
 */
public final class TextSticker extends Sticker {
    private static final float TEXT_SIZE_SP = 32f;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int maxLayoutWidth;
    private String text = "";
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_CENTER;
    private int strokeStartColor = Color.WHITE;
    private int strokeEndColor = Color.WHITE;
    private StaticLayout fillLayout;
    private StaticLayout strokeLayout;
    private int padding;
    private int width;
    private int height;
    private boolean dirty = true;

    public TextSticker(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, metrics);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        strokePaint.setTextSize(textSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(0f);
        strokePaint.setColor(strokeStartColor);
        // Lines longer than the screen wrap instead of making an endless single line.
        maxLayoutWidth = Math.max(1, metrics.widthPixels);
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        dirty = true;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    public TextPaint getStrokePaint() {
        return strokePaint;
    }

    public Layout.Alignment getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Layout.Alignment textAlign) {
        this.textAlign = textAlign == null ? Layout.Alignment.ALIGN_CENTER : textAlign;
        dirty = true;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    /** Outline colour running from top to bottom; equal colours give a plain outline. */
    public void setStrokeColors(int startColor, int endColor) {
        strokeStartColor = startColor;
        strokeEndColor = endColor;
        applyStrokeShader();
    }

    /**
     * Rebuilds both layouts from the text, paints and alignment, and takes the new size. A sticker
     * already placed keeps its centre where it was.
     */
    @SuppressWarnings("deprecation")
    public void resizeText() {
        float[] oldCenter = width > 0 ? mappedCenter() : null;

        float strokeWidth = strokePaint.getStrokeWidth();
        padding = (int) Math.ceil(strokeWidth / 2f);
        strokePaint.setTextSize(textPaint.getTextSize());

        float widest = 0f;
        for (String line : text.split("\n", -1)) {
            widest = Math.max(widest, Math.max(
                    StaticLayout.getDesiredWidth(line, textPaint),
                    StaticLayout.getDesiredWidth(line, strokePaint)));
        }
        int layoutWidth = Math.max(1, Math.min(maxLayoutWidth, (int) Math.ceil(widest)));
        fillLayout = new StaticLayout(text, textPaint, layoutWidth, textAlign, 1f, 0f, false);
        strokeLayout = new StaticLayout(text, strokePaint, layoutWidth, textAlign, 1f, 0f, false);
        width = layoutWidth + 2 * padding;
        height = Math.max(1, fillLayout.getHeight()) + 2 * padding;
        dirty = false;
        applyStrokeShader();

        if (oldCenter != null) {
            float[] newCenter = mappedCenter();
            getMatrix().postTranslate(oldCenter[0] - newCenter[0], oldCenter[1] - newCenter[1]);
        }
    }

    /** Centre on the view from the stored size (getWidth() would rebuild a dirty layout). */
    private float[] mappedCenter() {
        float[] point = {width / 2f, height / 2f};
        getMatrix().mapPoints(point);
        return point;
    }

    private void applyStrokeShader() {
        strokePaint.setColor(strokeStartColor);
        if (strokeStartColor == strokeEndColor || height <= 0) {
            strokePaint.setShader(null);
        } else {
            strokePaint.setShader(new LinearGradient(0f, 0f, 0f, height,
                    strokeStartColor, strokeEndColor, Shader.TileMode.CLAMP));
        }
    }

    private void ensureLayout() {
        if (dirty || fillLayout == null) {
            resizeText();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        ensureLayout();
        canvas.save();
        applyTransform(canvas);
        canvas.translate(padding, padding);
        if (strokePaint.getStrokeWidth() > 0f) {
            strokeLayout.draw(canvas);
        }
        fillLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        ensureLayout();
        return width;
    }

    @Override
    public int getHeight() {
        ensureLayout();
        return height;
    }
}
