/*
 * Draws an oval filled with the base paint and, when the checked flag is set, adds an anti-aliased
 * outline on top in the theme's checked color. The constructor sets up both paints inherited from
 * ColorShapeDrawable, and onDraw paints the fill before the outline so the outline stays visible
 * above it.
 */
package com.nhn.android.calendar.ui.setting;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.view.View;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;

public class ColorOvalShapeDrawable extends ColorShapeDrawable {

    /**
     * The view is used only to resolve the themed checked color for the stroke paint.
     */
    public ColorOvalShapeDrawable(View view) {
        super(new OvalShape());

        Paint basePaint = getBasePaint();
        basePaint.setAntiAlias(true);

        Paint strokePaint = getStrokePaint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getStrokeWidth());
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(ThemeResourceUtils.getColorFromView(view, R.color.theme_color_checked));
    }

    /**
     * Returns without drawing when unchecked, so only the filled oval shows.
     */
    private void drawOvalBorder(Shape shape, Canvas canvas) {
        if (!getChecked()) {
            return;
        }

        RectF insetd = getInsetBounds(shape);
        canvas.drawOval(insetd, getStrokePaint());
    }

    @NonNull
    private RectF getInsetBounds(Shape shape) {
        final float inset = getInset();
        return new RectF(inset, inset, shape.getWidth() - inset, shape.getHeight() - inset);
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        shape.draw(canvas, paint);
        drawOvalBorder(shape, canvas);
    }
}
