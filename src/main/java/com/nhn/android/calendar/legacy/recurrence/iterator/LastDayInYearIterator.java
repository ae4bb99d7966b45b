/*
 * Yields the last day of the start's month every interval-th year, so a February rule gets the
 * 29th in leap years.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

public class LastDayInYearIterator extends YearIterator {
    private Datetime baseDate;

    public LastDayInYearIterator(final RecurrenceEvent event, final DatetimeRange scheduleRange, final DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);

        // Pinned to the 1st so that adding years and a month never runs past the end of a short
        // month.
        baseDate = scheduleRange.getStart().clone().setDayOfMonth(1);
    }

    @Override
    public boolean hasNext() {
        if (exceedsIterationLimit()) {
            return false;
        }

        if (finished) {
            return false;
        }

        offset += this.event.getInterval();

        // Moves to year offset, then to the 1st of the following month, then back one day; for a
        // February start this lands on the 28th or the 29th, as the year requires.
        current = baseDate.plusYears(offset).plusMonths(1).addDays(-1);
        candidate.setStart(current);
        candidate.setEnd(current.plusMillis(duration));

        return canContinueWithRange(candidate);
    }
}
