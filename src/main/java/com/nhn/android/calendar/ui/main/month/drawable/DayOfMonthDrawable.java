/*
 * Draws one day cell of the month view: a filled circle behind a selected date, a filled circle
 * marking the CalendarTime selected datetime on unselected cells, and the day number. Sizes come
 * from DayOfMonthAttributions and are multiplied by a scale factor. A scale of exactly 0 switches
 * to separate fallback sizes. Callers set the date, center, scale and flags before each draw, and
 * date must be non-null by then.
 */
package com.nhn.android.calendar.ui.main.month.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextPaint;

import androidx.annotation.ColorInt;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.annualevent.AnnualEventApp;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.main.month.attribution.DayOfMonthAttributions;

public class DayOfMonthDrawable extends ShapeDrawable {

    /**
     * Alpha used for the text when alphaOverride holds the -1 sentinel.
     */
    public static int defaultAlpha = 255;
    public static int unsetValue = -1;
    public static int secondaryAlpha = 76;

    private float baseTextSize;
    private float fallbackTextSize;
    private float circleRadius;
    private float circleRadiusFallback;
    private float verticalOffset;
    private float verticalOffsetFallback;
    /**
     * Multiplies text size, circle radius and vertical offset; 0 selects the fallback values
     * instead.
     */
    private float scale;

    private Typeface regularTypeface;
    private Typeface boldTypeface;

    private Paint circlePaint;
    private TextPaint textPaint;

    private float centerX;
    private float centerY;
    /**
     * -1 means no override, so text draws at defaultAlpha.
     */
    private int alphaOverride;

    private int backgroundColor;

    private int defaultCircleColor;
    private int eventCircleColor;
    private int todayColor;
    private int selectedTextColor;
    private int eventTextColor;
    private int defaultTextColor;

    private Datetime date;
    private boolean selected;
    private boolean highlighted;

    /**
     * Attributions must be applied before init, and init builds textPaint before circlePaint.
     */
    public DayOfMonthDrawable(DayOfMonthAttributions attributions) {
        this.scale = 1;
        this.alphaOverride = -1;
        applyAttributions(attributions);
        init();
    }

    /**
     * Draw day of month text.
     */
    private void drawText(Canvas canvas) {
        // Color, alpha and size are reset on every draw, so values left by setAlpha or an earlier
        // cell never carry over.
        textPaint.setColor(getTextColor());
        textPaint.setAlpha(getAlphaValue());
        textPaint.setTextSize(getTextSize());

        if (selected || highlighted) {
            textPaint.setTypeface(boldTypeface);
        } else {
            textPaint.setTypeface(regularTypeface);
        }

        // With center alignment, x is the middle of the number; the baseline is one text size
        // below centerY, for example centerY 40 and size 21 put it at 61.
        canvas.drawText(String.valueOf(date.getDayOfMonth()),
                        centerX,
                        centerY + textPaint.getTextSize(),
                        textPaint);
    }

    private void drawTodayCircle(Canvas canvas) {
        // The circle tracks CalendarTime's selected datetime; when none is set, no circle is
        // drawn.
        Datetime today = CalendarTime.getInstance().getSelectedDatetime();

        if (today == null) {
            return;
        }

        // A selected cell already gets drawEventCircle's circle, so this one is skipped.
        if (selected) {
            return;
        }

        boolean isToday = Datetime.isSameDay(date, today);
        float radius = getCircleRadius();
        float verticalOffset = getVerticalOffset();

        if (isToday) {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(todayColor);
            canvas.drawCircle(centerX, centerY + verticalOffset, radius, circlePaint);
        }
    }

    /**
     * Draws only for a selected date: Sundays and holidays use eventCircleColor, every other day
     * uses defaultCircleColor.
     */
    private void drawEventCircle(Canvas canvas) {
        float radius = getCircleRadius();
        float verticalOffset = getVerticalOffset();

        if (selected) {
            circlePaint.setStyle(Paint.Style.FILL);
            boolean hasColoredCircle = date.isSunday() || AnnualEventApp.isHoliday(date);

            if (hasColoredCircle) {
                circlePaint.setColor(eventCircleColor);
            } else {
                circlePaint.setColor(defaultCircleColor);
            }

            canvas.drawCircle(centerX, centerY + verticalOffset, radius, circlePaint);
        }
    }

    /**
     * Example: verticalOffset 4 and scale 1.5 give 6; scale 0 returns verticalOffsetFallback
     * unscaled.
     */
    private float getVerticalOffset() {
        if (this.scale == 0) {
            return verticalOffsetFallback;
        }
        return verticalOffset * this.scale;
    }

    private float getCircleRadius() {
        if (this.scale == 0) {
            return circleRadiusFallback;
        }
        return circleRadius * this.scale;
    }

    private int getAlphaValue() {
        return this.alphaOverride == -1 ? defaultAlpha : this.alphaOverride;
    }

    /**
     * Example: baseTextSize 14 at scale 1.5 gives 21; scale 0 returns fallbackTextSize.
     */
    public float getTextSize() {
        if (this.scale == 0) {
            return fallbackTextSize;
        }
        return baseTextSize * this.scale;
    }

    /**
     * Selection wins over the Sunday/holiday check, so a selected Sunday uses selectedTextColor.
     */
    public int getTextColor() {
        if (selected) {
            return selectedTextColor;
        }

        boolean hasColoredText = date.isSunday() || AnnualEventApp.isHoliday(date);

        if (hasColoredText) {
            return eventTextColor;
        }

        return defaultTextColor;
    }

    @Override
    public int getOpacity() {
        // 0 equals PixelFormat.UNKNOWN.
        return 0;
    }

    // --------------------------------------------------
    // Setters
    // --------------------------------------------------

    public void setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setAlphaOverride(int alpha) {
        this.alphaOverride = alpha;
    }

    public void setDate(Datetime date) {
        this.date = date;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    // --------------------------------------------------
    // ShapeDrawable: override
    // --------------------------------------------------

    @Override
    public void setAlpha(int alpha) {
        // drawText overwrites the text alpha on each draw, so this value does not reach the
        // canvas; setAlphaOverride controls the drawn alpha.
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Compares references, so only a different filter object replaces the current one.
        if (textPaint.getColorFilter() != colorFilter) {
            textPaint.setColorFilter(colorFilter);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Order sets layering: circles first, the day number on top.
        drawEventCircle(canvas);
        drawTodayCircle(canvas);
        drawText(canvas);
    }

    // --------------------------------------------------
    // Initialize
    // --------------------------------------------------

    private void applyAttributions(DayOfMonthAttributions attributions) {
        // The size fields take the attribution's day-of-month values, and the fallback fields take
        // its "big" values.
        this.baseTextSize = attributions.getDayOfMonthTextSize();
        this.fallbackTextSize = attributions.getBigTextSize();

        this.circleRadius = attributions.getDayOfMonthTodayCircleRadius();
        this.circleRadiusFallback = attributions.getTodayCircleBigRadius();

        this.verticalOffset = attributions.getDayOfMonthTodayCircleTopMargin();
        this.verticalOffsetFallback = attributions.getTodayCircleBigTopMargin();

        this.defaultCircleColor = attributions.getGreenColor();
        this.eventCircleColor = attributions.getHolidayTextColor();
        // Today's circle takes the attributions' selected-date background color, and selected text
        // takes its today text color.
        this.todayColor = attributions.getSelectedDateBackgroundColor();

        this.selectedTextColor = attributions.getTodayTextColor();
        this.eventTextColor = attributions.getHolidayBackgroundColor();
        this.defaultTextColor = attributions.getDateTextColor();

        this.regularTypeface = attributions.getDefaultTypeface();
        this.boldTypeface = attributions.getSansSerifBoldTypeface();
    }

    private void initCirclePaint() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        // backgroundColor is still 0 here; both circle methods set their own color before drawing.
        circlePaint.setColor(backgroundColor);
        // Reads textPaint, so initTextPaint must run first.
        circlePaint.setAlpha(textPaint.getAlpha());
    }

    private void init() {
        initTextPaint();
        initCirclePaint();
    }

    private void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(false);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is not set here; drawText applies getTextSize on each draw.
        textPaint.density = AppComponents.getResources().getDisplayMetrics().density;
    }
}
