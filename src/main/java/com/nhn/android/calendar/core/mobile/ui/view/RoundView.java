/*
 * A plain view drawn as a single rounded rectangle the size of the view. Color and radius come
 * from layout attributes, defaulting to white and a shared dimension resource, and can be changed
 * later through setColor and setRadius. As in the other round views, white is shown as a black
 * outline rather than a white fill.
 */
package com.nhn.android.calendar.core.mobile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.R;

public class RoundView extends View {

    private final Paint paint = new Paint();
    private float radius;

    public RoundView(Context context) {
        super(context);
    }

    public RoundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public RoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        if (typedArray == null) {
            return;
        }

        // With no color attribute, the default white goes through setColor, so the view becomes a
        // black outline.
        setColor(typedArray.getColor(R.styleable.RoundView_roundViewColor, Color.WHITE));
        // getDimension keeps fractional pixels, while the fallback resource is rounded to whole
        // pixels.
        radius = typedArray.getDimension(R.styleable.RoundView_roundViewRadius,
                getResources().getDimensionPixelSize(R.dimen.week_view_unfill_rectangle_radius));

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The size is read at each draw, so a resized view is followed.
        canvas.drawRoundRect(0F, 0F, getWidth(), getHeight(), radius, radius, paint);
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

    /**
     * Takes a dimension resource id, not a pixel value. It does not invalidate, so the new radius
     * shows on the next draw.
     */
    public void setRadius(@DimenRes int radiusId) {
        radius = getResources().getDimensionPixelSize(radiusId);
    }
}
