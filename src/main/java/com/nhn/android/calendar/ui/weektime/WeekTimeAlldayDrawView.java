/*
 * Draws a week view's all-day strip as seven AlldayDayFrame columns, one per weekday, which
 * getDayOfWeekFrame creates on first use. The selected day is drawn wider than the others. When
 * the selection moves, moveSelection sets a count of ten frames, and onDraw shifts the columns
 * between the old and new day by a shrinking part of the width difference, invalidating until the
 * count reaches zero. setWeekTimeAdapter and setDate supply the events and the date that each
 * frame draws. setDayHeight sets the height in row units, and the width is whatever the parent
 * offers.
 */
package com.nhn.android.calendar.ui.weektime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.nhn.android.calendar.support.date.CalendarDate;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.ui.schedule.ScheduleItem;
import com.nhn.android.calendar.ui.weektime.layout.WeekTimeLayoutMetrics;

import java.util.ArrayList;

/**
 * 주간 타임에서 종일 일정을 표시하기 위해 Draw한다..
 */
public class WeekTimeAlldayDrawView extends View {

    /**
     * Shared by all instances; density is read once, when the class loads.
     */
    private static int textSizeSp = 12;
    private static float density = com.nhn.android.calendar.DisplayInfo.getDensity();

    private WeekTimeFragment.WeekEventCache weekTimeAdapter;
    private CalendarDate date;

    /**
     * Weekday column indices from 0 to 6; previousDay is the column the current slide starts from.
     */
    private int selectedDay;
    private int previousDay;
    /**
     * Set to 10 when a move starts and reduced by one on each onDraw.
     */
    private int animationCount = 0; // 애니메이션이 일어나는 경우의 frameCount

    /**
     * Stays null until getDayOfWeekFrame builds the seven frames.
     */
    ArrayList<AlldayDayFrame> dayFrames = null;
    private Paint labelPaint = new Paint();
    private Paint linePaint;
    private Paint highlightPaint;

    private int frameHeight;

    public WeekTimeAlldayDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(DensityUtils.spToPx(textSizeSp));
        labelPaint.setTypeface(Typeface.DEFAULT);

        linePaint = new Paint();
        linePaint.setAntiAlias(false);
        linePaint.setStrokeWidth(density);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(0xffb8aada);
    }

    /**
     * 터치한 지점에 있는 종일 일정의 인덱스를 return 한다. 없으면 -1.
     */
    public int getDayIndexAt(float x, float y) {
        // Hit testing needs all seven frames, and it dereferences the adapter, so
        // setWeekTimeAdapter must come first. The x value is ignored; only the row under y within
        // the selected day matters.
        if (dayFrames != null && dayFrames.size() == 7) {
            y = y - AlldayDayFrame.getTopOffset();
            // Shifts y by the top offset and divides by the row height: with an offset of 10 and
            // rows of 40, y = 95 gives row 2. Values between -40 and 0 truncate to row 0.
            int dayIndex = (int) (y / AlldayDayFrame.getRowHeight());
            ArrayList<ScheduleItem> events = weekTimeAdapter.getAllDayEvents(date, selectedDay);
            if (events == null) {
                return -1;
            } else if (dayIndex < events.size()) {
                return dayIndex;
            } else {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Releases each frame but keeps the list, so later draws reuse the same frame objects.
     */
    public void releaseFrames() {
        if (dayFrames != null) {
            for (AlldayDayFrame dayFrame : dayFrames) {
                dayFrame.release();
            }
        }
    }

    /**
     * Passes the same day twice, which sets the count to zero and applies the selection without a
     * slide.
     */
    public void selectDay(int day) {
        moveSelection(day, day);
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

    public void setDayHeight(int lineCount) {
        // Rows times the row height plus half a row: 3 lines at 40 px give 140. requestLayout
        // makes onMeasure pick up the new height.
        this.frameHeight = (int) (AlldayDayFrame.getRowHeight() * (lineCount + 0.5f));

        requestLayout();
    }

    /**
     * Marks only the frame at selectedDay as selected, then starts a ten-frame slide if the day
     * changed.
     */
    public void moveSelection(int selectedDay, int lastSelectedDay) {
        this.selectedDay = selectedDay;
        this.previousDay = lastSelectedDay;

        ArrayList<AlldayDayFrame> dayOfWeekFrame = getDayOfWeekFrame();
        int size = dayOfWeekFrame.size();
        for (int i = 0; i < size; i++) {
            AlldayDayFrame dayFrame = dayOfWeekFrame.get(i);
            if (i == selectedDay) {
                dayFrame.setSelected(true, false);
            } else {
                dayFrame.setSelected(false, false);
            }
        }

        // Ten frames matches the divisor of diff in onDraw, so the slide covers the whole width
        // difference.
        if (selectedDay != lastSelectedDay) {
            animationCount = 10;
        } else {
            animationCount = 0;
        }
        invalidate();
    }

    public boolean isAnimating() {
        return (animationCount > 0);
    }

    public void redraw() {
        invalidate();
    }

    public ArrayList<AlldayDayFrame> getDayOfWeekFrame() {
        if (dayFrames == null) {
            dayFrames = new ArrayList<AlldayDayFrame>();
            for (int i = 0; i < 7; i++) {
                AlldayDayFrame dayFrame = new AlldayDayFrame(i);
                dayFrames.add(dayFrame);
            }
        }

        return dayFrames;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        ArrayList<AlldayDayFrame> dayOfWeekFrame = getDayOfWeekFrame();
        int size = dayOfWeekFrame.size();
        // One tenth of the selected column's extra width. At count 10 a shifted column is offset
        // by the full extra width, and at count 0 by nothing.
        float diff = (WeekTimeLayoutMetrics.getSelectedDayWidth() - WeekTimeLayoutMetrics.getDayWidth()) / 10f;

        for (int i = 0; i < size; i++) {
            // Columns up to the selected day sit at leftOffset plus i day widths; columns after it
            // are pushed right by the selected column's extra width.
            float posOffset = WeekTimeLayoutMetrics.getLeftOffset() + i * WeekTimeLayoutMetrics.getDayWidth();

            if (i > selectedDay) {
                posOffset += WeekTimeLayoutMetrics.getSelectedDayWidth() - WeekTimeLayoutMetrics.getDayWidth();
            }
            // Columns that changed sides of the selection are moved back toward their old place by
            // count times diff. Moving from day 1 to day 3 with an extra width of 40 adds 40 to
            // columns 2 and 3 at count 10, where they sat before. Moving back from 3 to 1
            // subtracts the same amount.
            if (previousDay < selectedDay) {
                if (i > previousDay && i <= selectedDay) {
                    posOffset = posOffset + animationCount * diff;
                }

            } else {
                if (i > selectedDay && i <= previousDay) {
                    posOffset = posOffset - animationCount * diff;
                }
            }
            AlldayDayFrame dayFrame = dayOfWeekFrame.get(i);

            dayFrame.draw(canvas, posOffset, animationCount, weekTimeAdapter, labelPaint, linePaint,
                    highlightPaint, date);
        }

        // Each draw uses up one frame and schedules another, so the slide lasts ten draws rather
        // than a fixed time.
        if (animationCount > 0) {
            animationCount--;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered width but always reports frameHeight, which stays 0 until setDayHeight
        // is called.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(width, frameHeight);
    }

    public void setDate(CalendarDate date) {
        this.date = date;
    }

    public void setWeekTimeAdapter(WeekTimeFragment.WeekEventCache weekTimeAdapter) {
        this.weekTimeAdapter = weekTimeAdapter;
    }
}
