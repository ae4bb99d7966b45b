/*
 * Finds where a recurrence's occurrences should start for a given schedule range. relocate returns
 * a clone of the recurrence's own range when the schedule range starts no later than it. Otherwise
 * a subclass turns the schedule start into an aligned offset, and shiftRange moves a copy of the
 * recurrence range by it.
 */
package com.nhn.android.calendar.legacy.recurrence.relocator;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.Recurrence;

public abstract class ScheduleRangeRelocator {

    protected final Recurrence recurrence;
    private final DatetimeRange scheduleRange;

    public ScheduleRangeRelocator(Recurrence recurrence, DatetimeRange scheduleRange) {
        this.recurrence = recurrence;
        this.scheduleRange = scheduleRange;
    }

    abstract int alignOffset(Datetime base);

    boolean startsAtRecurrence() {
        return scheduleRange.getStart().isNotAfter(recurrence.getRange().getStart(), true);
    }

    /**
     * relocate scheduleRange.
     * @return aligned DatetimeRange
     */
    public DatetimeRange relocate() {
        if (startsAtRecurrence()) {
            // Returned as a clone, not the recurrence's own range object.
            return recurrence.getRange().clone();
        }

        int offset = alignOffset(scheduleRange.getStart());
        return shiftRange(offset);
    }

    abstract DatetimeRange shiftRange(int offset);
}
