/*
 * Draws a week view's timed-event grid as seven DayFrame columns, which getDayOfWeekFrame builds
 * on first use, with the selected day wider than the rest. Selection changes animate as in the
 * all-day strip: moveSelection sets a ten-frame count, and onDraw shifts the columns between the
 * old and new day by a shrinking part of the width difference, invalidating until the count runs
 * out. setHourRange sets the first hour shown and sizes the view through its layout params.
 * getHourAt hit-tests against the selected day's frame only. The event source and the date come
 * from setWeekTimeAdapter and setDate and are handed to every frame on each draw.
 */
package com.nhn.android.calendar.ui.weektime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.nhn.android.calendar.support.date.CalendarDate;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.ui.weektime.layout.WeekTimeLayoutMetrics;

import java.util.ArrayList;

/**
 * 주간 타임에서 일정을 표시하기 위해 Draw한다..
 */
public class WeekTimeDrawView extends View {

    /**
     * Shared by all instances; density is read once, when the class loads.
     */
    private static int textSizeSp = 12;
    private static float density = com.nhn.android.calendar.DisplayInfo.getDensity();

    private WeekTimeFragment.WeekEventCache weekTimeAdapter;
    private CalendarDate date;

    private int selectedDay;
    private int previousDay;
    /**
     * First hour shown; onDraw hands every frame this value minus 0.5.
     */
    private int displayHour = 0;
    private int hourCount = 24;
    private int animationCount = 0; // 애니메이션이 일어나는 경우의 frameCount

    /**
     * Stays null until getDayOfWeekFrame builds the seven frames.
     */
    ArrayList<DayFrame> dayFrames = null;
    private Paint labelPaint = new Paint();
    private Paint linePaint;
    private Paint headerTextPaint;
    private Paint subTextPaint;
    private Paint gridPaint;

    public WeekTimeDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);

        labelPaint.setAntiAlias(false);
        labelPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(false);
        linePaint.setStyle(Paint.Style.STROKE);
        // A 1.1 dp stroke; STROKE style means shapes drawn with this paint are outlined, not
        // filled.
        linePaint.setStrokeWidth(density * 1.1f);

        headerTextPaint = new Paint();
        headerTextPaint.setAntiAlias(true);
        headerTextPaint.setTextSize(DensityUtils.spToPx(textSizeSp));
        headerTextPaint.setTypeface(Typeface.DEFAULT);
        headerTextPaint.setColor(0xff8763b7);

        subTextPaint = new Paint();
        subTextPaint.setAntiAlias(true);
        subTextPaint.setTextSize(DensityUtils.spToPx(textSizeSp - 1));
        subTextPaint.setTypeface(Typeface.DEFAULT);
        subTextPaint.setColor(0xff8763b7);

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(density * 0.5f);
        gridPaint.setColor(0x99f3f3f3);
    }

    /**
     * 선택된 요일 프레임에서 터치한 지점의 시간 정보를 구해 return 한다. 프레임이 없으면 -1.
     */
    public int getHourAt(float x, float y) {
        // Only the selected column is consulted, so that frame alone interprets x and y; before
        // the seven frames exist the result is -1.
        if (dayFrames != null && dayFrames.size() == 7) {
            DayFrame dayFrame = dayFrames.get(selectedDay);
            return dayFrame.getHourAt(x, y);
        }
        return -1;
    }

    public void releaseFrames() {
        if (dayFrames != null) {
            for (DayFrame dayFrame : dayFrames) {
                dayFrame.release();
            }
        }
    }

    public void selectDay(int day) {
        moveSelection(day, day);
    }

    /**
     * The view must already have layout params, because getLayoutParams() is dereferenced. The new
     * height and screen width take effect on the next layout pass, since no layout is requested
     * here.
     */
    public void setHourRange(int start, int count) {
        displayHour = start;
        hourCount = count;

        getLayoutParams().height = WeekTimeLayoutMetrics.getGridHeight(start, count);
        getLayoutParams().width = DensityUtils.getScreenWidth();
    }

    /**
     * Ignored when the day is unchanged or a slide is still running, so a selection made mid-slide
     * is dropped.
     */
    public void selectDayWithAnimation(int selectedDay, int lastSelected) {
        if (selectedDay != lastSelected && isAnimating() == false) {
            moveSelection(selectedDay, lastSelected);
        }
    }

    public boolean isAnimating() {
        return (animationCount > 0);
    }

    public void redraw() {
        invalidate();
    }

    /**
     * Marks only the frame at selectedDay as selected. A changed day starts a ten-frame slide, and
     * the same day sets the count to zero and draws once.
     */
    public void moveSelection(int selectedDay, int lastSelectedDay) {
        this.selectedDay = selectedDay;
        this.previousDay = lastSelectedDay;
        ArrayList<DayFrame> dayOfWeekFrame = getDayOfWeekFrame();
        int size = dayOfWeekFrame.size();
        for (int i = 0; i < size; i++) {
            DayFrame dayFrame = dayOfWeekFrame.get(i);
            if (i == selectedDay) {
                dayFrame.setSelected(true, false);
            } else {
                dayFrame.setSelected(false, false);
            }
        }

        if (selectedDay != lastSelectedDay) {
            animationCount = 10;
        } else {
            animationCount = 0;
        }
        invalidate();
    }

    public ArrayList<DayFrame> getDayOfWeekFrame() {
        if (dayFrames == null) {
            dayFrames = new ArrayList<DayFrame>();
            for (int i = 0; i < 7; i++) {
                DayFrame dayFrame = new DayFrame(i);
                dayFrames.add(dayFrame);
            }
        }

        return dayFrames;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        ArrayList<DayFrame> dayOfWeekFrame = getDayOfWeekFrame();
        int size = dayOfWeekFrame.size();
        // One tenth of the selected column's extra width, matching the ten animation frames.
        float diff = (WeekTimeLayoutMetrics.getSelectedDayWidth() - WeekTimeLayoutMetrics.getDayWidth()) / 10f;

        for (int i = 0; i < size; i++) {
            // With leftOffset 40, day width 50 and selected width 90, and day 2 selected with no
            // slide, column 3 sits at 40 + 150 + 40 = 230.
            float posOffset = WeekTimeLayoutMetrics.getLeftOffset() + i * WeekTimeLayoutMetrics.getDayWidth();

            if (i > selectedDay) {
                posOffset += WeekTimeLayoutMetrics.getSelectedDayWidth() - WeekTimeLayoutMetrics.getDayWidth();
            }
            // Columns that changed sides of the selection are moved back toward their old place by
            // count times diff, and the offset reaches zero on the last frame.
            if (previousDay < selectedDay) {
                if (i > previousDay && i <= selectedDay) {
                    posOffset = posOffset + animationCount * diff;
                }

            } else {
                if (i > selectedDay && i <= previousDay) {
                    posOffset = posOffset - animationCount * diff;
                }
            }
            DayFrame dayFrame = dayOfWeekFrame.get(i);

            // Every column gets the same hour value, count and shared paints, so a paint change
            // applies to all seven.
            dayFrame.draw(canvas, posOffset, displayHour - 0.5f, animationCount, weekTimeAdapter,
                    labelPaint, linePaint, headerTextPaint, subTextPaint, gridPaint, date);
        }

        // Each draw uses up one frame and schedules another until the count reaches zero.
        if (animationCount > 0) {
            animationCount--;
            invalidate();
        }
    }

    public void setDate(CalendarDate date) {
        this.date = date;
    }

    /**
     * Unlike setHourRange, this changes only the stored hour; it neither resizes nor redraws the
     * view.
     */
    public void setDisplayHour(int displayHour) {
        this.displayHour = displayHour;
    }

    public void setWeekTimeAdapter(WeekTimeFragment.WeekEventCache weekTimeAdapter) {
        this.weekTimeAdapter = weekTimeAdapter;
    }

}
