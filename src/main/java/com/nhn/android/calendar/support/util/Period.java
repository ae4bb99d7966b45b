/*
 * Stores a signed millisecond offset between two instants and shifts a Calendar or a Datetime
 * forward by it. A negative offset shifts backward.
 */
package com.nhn.android.calendar.support.util;

import com.nhn.android.calendar.support.date.Datetime;

import java.util.Calendar;

public class Period {

    private final long offsetMillis;

    /**
     * Zeros the millisecond field of both calendars passed in. Each instant gets its own zone
     * offset added, so the difference is measured in local wall-clock time and a daylight-saving
     * change between the two instants drops out.
     */
    public Period(Calendar src, Calendar dst) {
        src.set(Calendar.MILLISECOND, 0);
        dst.set(Calendar.MILLISECOND, 0);

        long srcMillis =
                src.getTimeInMillis() + src.getTimeZone().getOffset(src.getTimeInMillis());
        long dstMillis =
                dst.getTimeInMillis() + dst.getTimeZone().getOffset(dst.getTimeInMillis());

        this.offsetMillis = dstMillis - srcMillis;
    }

    public Period(Datetime from, Datetime to) {
        offsetMillis = to.getMillis() - from.getMillis();
    }

    /**
     * Changes the given calendar in place and returns that same instance.
     */
    public Calendar shiftCalendar(Calendar calendar) {
        calendar.setTimeInMillis(calendar.getTimeInMillis() + getOffsetMillis());
        return calendar;
    }

    public void shiftDatetime(Datetime datetime) {
        if (datetime != null) {
            datetime.addMillis(offsetMillis);
        }
    }

    public long getOffsetMillis() {
        return offsetMillis;
    }

    public int getOffsetDays() {
        // 86,400,000 ms per day, and integer division truncates toward zero, so 36 hours gives 1
        // and -36 hours gives -1.
        return (int) (offsetMillis / 86400000L);
    }
}
