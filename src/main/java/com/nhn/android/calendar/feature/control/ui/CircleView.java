/*
 * Draws an anti-aliased circle that fills the view's width, with its colour and style chosen by
 * setCircleColor. The centre sits at (radius, radius), so the height is not used and the circle
 * touches the left and top edges. Until setCircleColor is called, the circle uses the Paint
 * defaults.
 */
package com.nhn.android.calendar.feature.control.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    private Paint paint = new Paint();

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The halving is integer division done before the float conversion, so a width of 25 gives
        // a radius of 12.0 rather than 12.5.
        float radius = getWidth() / 2;
        canvas.drawCircle(radius, radius, radius, paint);
    }

    public void setCircleColor(int color) {
        // White is turned into a black outline ring instead of a white disc. Any other colour is
        // drawn filled, with its stroke, in that colour.
        if (color == Color.WHITE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
        } else {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(color);
        }
        // This forces onDraw to run again so the new paint shows at once.
        invalidate();
    }
}
