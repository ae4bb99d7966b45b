/*
 * Draws a circular progress ring in four layers. First a white disc, then a border drawable, then
 * an orange pie wedge swept by the stored angle, and last a white disc inset by 3dp that hides the
 * middle of the wedge so only a 3dp orange ring stays visible. setAngle only stores the value, and
 * the new arc shows on the next draw.
 */
package com.nhn.android.calendar.ui.goal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.util.ScreenUtil;

public class GoalCountView extends View {

    private Paint progressPaint = new Paint();
    private Paint borderPaint;
    /**
     * Sweep of the progress arc in degrees, starting from the top; 0 draws no arc and 360 fills
     * the whole ring.
     */
    private int angle;
    private RectF bounds;

    public GoalCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(0xFFE29F40);
        progressPaint.setStrokeWidth(ScreenUtil.dpToPx(3));

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStrokeWidth(ScreenUtil.dpToPx(3));

        bounds = new RectF();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius comes from the width alone, so this disc fills the bounds only when the view
        // is square.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, borderPaint);

        Drawable goalBorder = getResources().getDrawable(R.drawable.goal_border_08);
        goalBorder.setBounds(0, 0, getWidth(), getHeight());
        goalBorder.draw(canvas);

        float stroke = ScreenUtil.dpToPx(3);
        bounds.set(0, 0, getWidth(), getHeight());
        // With useCenter true this draws a filled wedge. It starts at -90 (twelve o'clock) and
        // runs clockwise for positive angles, so an angle of 90 fills the top-right quarter.
        canvas.drawArc(bounds, -90, angle, true, progressPaint);

        // Cover the middle of the progress arc so only a ring remains
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(bounds, 0, 360, true, borderPaint);
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }
}
