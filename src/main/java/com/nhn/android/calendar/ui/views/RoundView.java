/*
 * Draws a rounded rectangle over its full size, with the corner radius taken from a dimension
 * resource. The paint follows setColor's rule: white gives a black outline, anything else a filled
 * shape.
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

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;

public class RoundView extends View {
    private Paint paint = new Paint();
    private RectF bounds;

    /**
     * Pixel size filled in by ButterKnife.bind during init.
     */
    @BindDimen(R.dimen.week_view_unfill_rectangle_radius)
    int radius;

    public RoundView(Context context) {
        super(context);

        init();
    }

    public RoundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public RoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Created once at the first draw from the size at that moment; later size changes don't
     * replace it.
     */
    private RectF getBounds() {
        if (bounds == null) {
            bounds = new RectF(0, 0, getWidth(), getHeight());
        }

        return bounds;
    }

    private void init() {
        ButterKnife.bind(this, this);

        paint.setAntiAlias(true);
        // A new view therefore starts as a black outline.
        setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(getBounds(), radius, radius, paint);
    }

    /**
     * Changes only the paint; callers need invalidate for the change to show.
     */
    public void setColor(int color) {
        if (color == Color.WHITE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
        } else {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(color);
        }
    }

}
