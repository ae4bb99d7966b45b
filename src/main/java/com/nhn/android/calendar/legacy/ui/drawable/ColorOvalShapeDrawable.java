/*
 * Draws a filled oval with the inherited fill paint. When the drawable is selected, it adds a ring
 * on top, drawn with a stroke paint in the theme's checked color.
 */
package com.nhn.android.calendar.legacy.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.view.View;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.legacy.ui.R;

public class ColorOvalShapeDrawable extends ColorShapeDrawable{

    public ColorOvalShapeDrawable(View view){
        super(new OvalShape());
        getFillPaint().setAntiAlias(true);
        Paint strokePaint = getStrokePaint();
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width comes from the base class, so the ring thickness follows that shared
        // value.
        strokePaint.setStrokeWidth(getStrokeWidth());
        strokePaint.setAntiAlias(true);
        // The color is resolved once from the view's theme at construction. Later theme changes do
        // not update it.
        strokePaint.setColor(ThemeResourceUtils.getColor(view, R.color.theme_color_checked));
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        // The fill is drawn first so the ring stays on top of it.
        shape.draw(canvas, paint);
        drawOvalStroke(shape, canvas);
    }

    private void drawOvalStroke(Shape shape, Canvas canvas){
        // When the drawable is not selected, only the fill appears.
        if (!getSelected()) return;

        RectF oval = getInsetBounds(shape);
        canvas.drawOval(oval, getStrokePaint());
    }

    /**
     * Shrinks the shape bounds by the inset on every side. For example, a 40 by 40 shape with
     * inset 2 gives RectF(2, 2, 38, 38).
     */
    @NonNull
    private RectF getInsetBounds(Shape shape) {
        float inset = getInset();
        return new RectF(inset, inset, shape.getWidth() - inset, shape.getHeight() - inset);
    }
}
