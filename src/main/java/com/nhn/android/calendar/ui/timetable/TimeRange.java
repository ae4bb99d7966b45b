/*
 * A time slot that TimetableOnDrawView hands back for a vertical position. It holds a column
 * number, a DatetimeRange built from the given start and end, an index and a width ratio that
 * stays 0 until setWidthRatio is called. Callers can change the range's end in place through
 * getRange, as TimetableFragment does.
 */
package com.nhn.android.calendar.ui.timetable;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;

import java.util.TimeZone;

public class TimeRange {

    public static final int NO_COLUMN = -1;

    public static final int NO_INDEX = -1;

    public static final int ALIGN_START = 0;

    public static final int ALIGN_CENTER = 1;

    public static final int ALIGN_END = 2;

    public static final int ALIGN_FULL = 3;

    private static final int MINUTES_PER_HOUR = 60;

    private int column;

    private DatetimeRange range;

    private int index;

    private float widthRatio = 0f;

    public TimeRange(int column, Datetime startTime, Datetime endTime, int timeRangeIndex) {
        this.column = column;
        this.range = new DatetimeRange(startTime, endTime);
        this.range.L(TimeZone.getTimeZone("Asia/Seoul"));
        this.index = timeRangeIndex;
    }

    public int getColumn() {
        return column;
    }

    public int getDurationMinutes() {
        // s() is divided by 1000 and then by 60 using long integer division, so 5,400,000 gives 90
        // and any remainder is dropped before the cast.
        return (int) (range.s() / 1000 / MINUTES_PER_HOUR);
    }

    public int getEndMinutes() {
        Datetime end = range.getEnd();
        // The result is v0() times 60 plus J0(), so v0() = 9 with J0() = 30 gives 570.
        // getStartMinutes applies the same formula to the start.
        return end.v0() * MINUTES_PER_HOUR + end.J0();
    }

    public int getStartMinutes() {
        Datetime start = range.getStart();
        return start.v0() * MINUTES_PER_HOUR + start.J0();
    }

    public DatetimeRange getRange() {
        return range;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public int getIndex() {
        return index;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }
}
