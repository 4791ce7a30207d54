/*
 * Draws a circle with an outer ring behind the text view's normal content. It makes the view
 * square from its larger side. The setters store the fill colour, the ring colour and the ring
 * width, and draw reads them again on every pass.
 */
package com.my.horizontal.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircularTextView extends AppCompatTextView {

    public int solidColor = Color.parseColor("#ff0000");

    public int strokeColor;
    public float strokeWidth;

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSolidColor(int color) {
        solidColor = color;
    }

    /**
     * Converts dp to pixels using the display density, so 2 dp at density 3.0 gives a 6 pixel
     * ring.
     */
    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        strokeWidth = (float) dp * scale;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    @Override
    public final void draw(Canvas canvas){
        Paint circle = new Paint();
        circle.setColor(solidColor);
        circle.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint stroke = new Paint();
        stroke.setColor(strokeColor);
        stroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        int h = this.getHeight();
        int w = this.getWidth();

        // The larger side becomes the circle's size: a view 40 high and 100 wide gives diameter
        // 100 and radius 50.
        int diameter = ((h > w) ? h : w);
        int radius = diameter/2;

        this.setHeight(diameter);
        this.setWidth(diameter);

        // The full circle in the stroke colour goes down first; the smaller fill circle covers it,
        // leaving a ring strokeWidth wide, and super.draw then puts the text on top.
        canvas.drawCircle(radius, radius, radius, stroke);
        canvas.drawCircle(radius, radius, radius - strokeWidth, circle);
        super.draw(canvas);
    }
}
