/*
 * Draws a filled or outlined shape across its whole size: an oval while the radius is 0, otherwise
 * a rectangle with that corner radius. setColor and setRadius only change state, and
 * setColorAndDraw is the one that also requests a redraw.
 */
package com.nhn.android.calendar.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class OvalView extends View {
    private Paint paint = new Paint();
    private RectF bounds;
    private float radius;

    public OvalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public OvalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Recreated on each draw so the shape follows the current width and height.
     */
    private RectF updateBounds() {
        bounds = new RectF(0, 0, getWidth(), getHeight());
        return bounds;
    }

    private void initPaint() {
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Exact comparison is enough because the radius stays 0 until setRadius sets another
        // value.
        if (radius == 0) {
            canvas.drawOval(updateBounds(), paint);
        } else {
            canvas.drawRoundRect(updateBounds(), radius, radius, paint);
        }
    }

    public void setColor(int color) {
        // White becomes a black outline instead of a fill; any other color fills and strokes with
        // itself.
        if (color == Color.WHITE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
        } else {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(color);
        }
    }

    public void setColorAndDraw(int color) {
        setColor(color);
        invalidate();
    }

    /**
     * Takes effect on the next draw; no invalidate is issued here.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

}
