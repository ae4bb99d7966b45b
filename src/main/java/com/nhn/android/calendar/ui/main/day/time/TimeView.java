/*
 * Draws the hour grid lines and time labels for a day. It takes every position and the view height
 * from a TimeViewCoordinate that it creates and shares with subclasses through getCoordinate. That
 * coordinate fixes the height in both the layout params and onMeasure. Subclasses extend onDraw
 * and call this implementation first.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class TimeView extends View {

    private Paint linePaint;
    private TextPaint timeTextPaint;
    private TimeViewCoordinate coordinate;

    @BindColor(R.color.theme_line_sub_info_alpha_40)
    int lineColor;
    @BindColor(R.color.theme_sub_info)
    int timeTextColor;
    @BindDimen(R.dimen.time_view_time_text_size)
    int timeTextSize;

    public TimeView(final Context context) {
        this(context, null);
    }

    public TimeView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void drawLines(final Canvas canvas) {
        final TimeViewCoordinate coordinate = getCoordinate();
        canvas.drawLines(coordinate.getLineCoords(), linePaint);
    }

    private void drawTimeTexts(final Canvas canvas) {
        final TimeViewCoordinate coordinate = getCoordinate();

        for (final TimeViewCoordinate.TimeTextPoint point : coordinate.getTimeTextPoints()) {
            canvas.drawText(TimeViewFilter.format(point.datetime), point.x, point.y, timeTextPaint);
        }
    }

    private void initialize() {
        // Created first because the layout params below need its height.
        this.coordinate = new TimeViewCoordinate(this);

        // Binding has to come before the paints, which read the bound color and size fields.
        ButterKnife.bind(this, this);

        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coordinate.getHeight()));

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);

        timeTextPaint = new TextPaint();
        timeTextPaint.setColor(timeTextColor);
        timeTextPaint.setTextSize(timeTextSize);
        timeTextPaint.setAntiAlias(true);

        float startX = ResourceUtils.getDimensionPixelSize2(R.dimen.time_view_schedule_start_margin);
        this.coordinate.setStartX(startX);
    }

    public void refresh() {
        coordinate.initFromDisplayTime();
    }

    public TimeViewCoordinate getCoordinate() {
        return coordinate;
    }

    @CallSuper
    @Override
    protected void onDraw(Canvas canvas) {
        drawLines(canvas);
        drawTimeTexts(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec; the height spec is ignored in favor of the
        // coordinate's height.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getCoordinate().getHeight());
    }

}
