/*
 * Draws a filled, anti-aliased dot of fixed radius at a settable center, using a color and an
 * alpha fraction the caller sets. The radius is read once from the dimension resource, in pixels.
 */
package com.nhn.android.calendar.ui.main.month.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;

public class ScheduleCircleDrawable extends Drawable {

    private float radius;
    private int color;

    private float centerX;
    private float centerY;
    /**
     * Expected to be between 0 and 1; it starts at 0, so the dot is invisible until
     * setAlphaFraction is called.
     */
    private float alphaFraction;

    private Paint paint;

    public ScheduleCircleDrawable() {
        initRadius();
        init();
    }

    private void initRadius() {
        this.radius = AppComponents.getResources().getDimension(R.dimen.month_schedule_circle_radius);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private void init() {
        initPaint();
    }

    public void setAlphaFraction(float alphaFraction) {
        this.alphaFraction = alphaFraction;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setColor(color);
        // Applied after setColor, so it replaces the color's own alpha: 0.5 gives (int) 127.5 =
        // 127.
        paint.setAlpha((int) (alphaFraction * 255));
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    /**
     * Setters
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }
}
