/*
 * Draws one anti-aliased circle whose colour is set by setCircleColor, which also triggers a
 * redraw.
 */
package com.nhn.android.calendar.ui.control;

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
        // The radius is half the width and the centre is at (r, r), so the circle fits a square
        // view; a 41px-wide view gives r = 20 by integer division.
        final int r = getWidth() / 2;
        int cx = r;
        int cy = r;
        canvas.drawCircle(cx, cy, r, paint);
    }

    public void setCircleColor(int color) {
        // As an int, -1 is 0xFFFFFFFF, which is opaque white, so white can't be drawn as a filled
        // circle through this method.
        if (color == -1) {
            // No color: draw a black outline only.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
        } else {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(color);
        }
        invalidate();
    }
}
