/*
 * Template for relocating a recurring schedule's range next to a given range. relocate() returns a
 * copy of the schedule range when the given start does not come after the schedule start.
 * Otherwise a subclass turns that start into a day offset, and the schedule range is shifted by
 * it.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.relocator;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.Recurrence;

public abstract class ScheduleRangeRelocator {

    protected final Recurrence recurrence;
    private final DatetimeRange range;

    public ScheduleRangeRelocator(Recurrence recurrence, DatetimeRange range) {
        this.recurrence = recurrence;
        this.range = range;
    }

    boolean isStartBeforeSchedule() {
        return range.getStart().isNotAfterMode(recurrence.getScheduleRange().getStart(), true);
    }

    public DatetimeRange relocate() {
        if (isStartBeforeSchedule()) {
            return recurrence.getScheduleRange().clone();
        }
        // The offset is counted from the schedule start, so buildRange shifts the schedule range
        // by that many days.
        return buildRange(calcPeriodStart(range.getStart()));
    }

    abstract int calcPeriodStart(Datetime date);

    abstract DatetimeRange buildRange(int period);
}
