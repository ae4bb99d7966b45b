/*
 * Monthly iterator that steps offset by the event interval in months from the first occurrence. It
 * keeps only months whose shifted start has the same day of month as the first occurrence.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

public class TheDayInMonthIterator extends MonthIterator {

    private int dayOfMonth;

    public TheDayInMonthIterator(RecurrenceEvent event, DatetimeRange scheduleRange, DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);

        dayOfMonth = Integer.valueOf(event.getDayValue());
    }

    @Override
    public boolean hasNext() {
        if (exceedsIterationLimit()) {
            return false;
        }

        if (finished) {
            return false;
        }

        offset += event.getInterval();

        // A month whose shifted start lands on another day of month is skipped by recursing, which
        // also uses up the iteration limit.
        if (scheduleRange.getStart().getDayOfMonth() != (current = scheduleRange.getStart().plusMonths(offset)).getDayOfMonth()) {
            return hasNext();
        }

        candidate.setStart(current);
        candidate.setEnd(current.plusMillis(duration));
        return canContinueWithRange(candidate);
    }

}
