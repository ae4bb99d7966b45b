/*
 * A custom view that draws one anti-aliased shape filling its whole area: an oval when the radius
 * is zero, otherwise a rounded rectangle with that corner radius. setColor and setRadius only
 * change the paint or the radius; the change appears on the next draw, which setColorAndDraw
 * triggers by invalidating.
 */
package com.nhn.android.calendar.legacy.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class OvalView extends View {
    /**
     * Shared by every draw. Until setColor is called it keeps the Paint defaults of fill style and
     * black.
     */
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
     * Recomputed on every draw so the shape follows the current size. For example, a 40 by 40 view
     * with radius 0 draws a circle of diameter 40.
     */
    private RectF updateBounds() {
        return bounds = new RectF(0, 0, getWidth(), getHeight());
    }

    private void initPaint() {
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius == 0f) {
            canvas.drawOval(updateBounds(), paint);

        } else {
            canvas.drawRoundRect(updateBounds(), radius, radius, paint);
        }
    }

    public void setColor(int color) {
        // -1 draws a black outline instead of a filled shape
        if (color == -1) {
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
     * Does not invalidate the view; the new radius shows only on the next draw.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }
}
