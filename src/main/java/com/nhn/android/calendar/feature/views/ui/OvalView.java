/*
 * A view filled with an oval, or with a rounded rectangle once a nonzero radius is set, sized to
 * the view at every draw. setColor picks the paint style, with white becoming a black outline, and
 * setColorAndDraw also requests a redraw.
 */
package com.nhn.android.calendar.feature.views.ui;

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

    /**
     * Neither constructor reads attributes. Color and radius come only from the setters, and until
     * setColor runs the paint keeps its default.
     */
    public OvalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public OvalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private RectF refreshBounds() {
        bounds = new RectF(0, 0, getWidth(), getHeight());
        return bounds;
    }

    private void initPaint() {
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius 0, the initial value, selects the oval. The bounds are rebuilt at each draw, so a
        // resized view is followed.
        if (radius == 0) {
            canvas.drawOval(refreshBounds(), paint);
        } else {
            canvas.drawRoundRect(refreshBounds(), radius, radius, paint);
        }
    }

    public void setColor(int color) {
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
     * Does not invalidate, so the new shape appears on the next draw.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }
}
