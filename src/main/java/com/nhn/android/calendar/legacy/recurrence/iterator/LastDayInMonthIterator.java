/*
 * Yields the last day of every interval-th month, keeping the schedule's time of day and length.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

public class LastDayInMonthIterator extends MonthIterator {
    private Datetime baseDate;

    public LastDayInMonthIterator(final RecurrenceEvent event, final DatetimeRange scheduleRange, final DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);

        // Pinned to the 1st so that adding months never runs past the end of a short month.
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

        // Month offset+1 minus one day is the last day of month offset. A start on the 15th with
        // offset 1 gives the 1st two months on, and going back one day gives the end of the next
        // month.
        current = baseDate.plusMonths(offset + 1).addDays(-1);
        candidate.setStart(current);
        candidate.setEnd(current.plusMillis(duration));

        return canContinueWithRange(candidate);
    }
}
