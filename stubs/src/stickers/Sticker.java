// Stand-in for the sticker view library (not served by any registry): the base of every sticker.
package stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * A drawable item placed on a {@code StickerView}. Its own content spans (0, 0)-(width, height);
 * the matrix places it on the view. Flips are kept as flags and applied around the centre when
 * drawing, so the matrix (and the corners the icons sit on) never mirror.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private boolean flippedHorizontally;
    private boolean flippedVertically;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /** The live placement matrix. */
    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix source) {
        matrix.set(source);
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flipped) {
        flippedHorizontally = flipped;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public void setFlippedVertically(boolean flipped) {
        flippedVertically = flipped;
    }

    /** Applies the placement and the flips to the canvas; call between save() and restore(). */
    protected void applyTransform(Canvas canvas) {
        canvas.concat(matrix);
        if (flippedHorizontally || flippedVertically) {
            canvas.scale(flippedHorizontally ? -1f : 1f, flippedVertically ? -1f : 1f,
                    getWidth() / 2f, getHeight() / 2f);
        }
    }

    /** Corners on the view, in the order left-top, right-top, left-bottom, right-bottom (x, y pairs). */
    public float[] getMappedBoundPoints() {
        float w = getWidth();
        float h = getHeight();
        float[] points = {0f, 0f, w, 0f, 0f, h, w, h};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenterPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** Whether the view point lies on the sticker, tested in the sticker's own space. */
    public boolean contains(float x, float y) {
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0f && point[0] <= getWidth() && point[1] >= 0f && point[1] <= getHeight();
    }
}
