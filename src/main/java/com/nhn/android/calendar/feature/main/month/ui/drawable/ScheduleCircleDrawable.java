/*
 * Paints one filled circle at (centerX, centerY), with a radius read once from the
 * month_schedule_circle_radius dimension in the constructor. The caller sets the color and an
 * alpha fraction, and both are applied to the paint at each draw; the Drawable alpha and
 * color-filter hooks are ignored.
 */
package com.nhn.android.calendar.feature.main.month.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;

public class ScheduleCircleDrawable extends Drawable {

    private Paint paint;
    private int color;

    /**
     * Defaults to 0, so the circle is fully transparent until setAlphaFraction is called.
     */
    private float alphaFraction;

    private float radius;

    /**
     * These fields are public, so callers can set them directly or through setCenterX and
     * setCenterY.
     */
    public float centerX;
    public float centerY;

    private void loadRadius(){
        radius = AppComponents.getResources().getDimension(R.dimen.month_schedule_circle_radius);
    }
    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    // [생성자]
    public ScheduleCircleDrawable(){
        loadRadius();
        initialize();
    }

    private void initialize(){
        initPaint();
    }

    public void setAlphaFraction(float alphaFraction){
        this.alphaFraction = alphaFraction;
    }

    @Override
    public void draw(@NonNull Canvas canvas){
        paint.setColor(color);
        // setAlpha must come after setColor, because setColor also replaces the alpha. The
        // fraction is scaled to 0..255 and truncated, so 0.3 gives 76.
        paint.setAlpha((int) (alphaFraction * 255));

        float cx = centerX;
        float cy = centerY;

        float radius = this.radius;

        canvas.drawCircle(cx, cy, radius, paint);
    }

    public void setColor(int color){
        this.color = color;
    }

    public void setCenterX(float x){
        centerX = x;
    }

    public void setCenterY(float y){
        centerY = y;
    }

    @Override
    public int getOpacity(){
        return 0;
    }
    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }
    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter){
        // do nothing
    }

}
