/*
 * Yearly iterator that shifts both the start and the end of the first occurrence by offset years,
 * rather than adding duration to the start. Years where the shifted start's day of month changes
 * are skipped. next pairs current with the shifted end that hasNext stored.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

public class TheDayInYearIterator extends YearIterator {

    private Datetime candidateEnd;

    public TheDayInYearIterator(RecurrenceEvent event, DatetimeRange scheduleRange, DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);
    }

    @Override
    public DatetimeRange next() {
        // candidateEnd is only set by hasNext, so this must follow a call to it.
        return new DatetimeRange(current, candidateEnd);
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

        int day = scheduleRange.getStart().getDayOfMonth();
        current = scheduleRange.getStart().plusYears(offset);
        candidateEnd = scheduleRange.getEnd().plusYears(offset);

        // A year where the day of month changes is skipped by recursing, which also counts toward
        // the iteration limit.
        if (day != current.getDayOfMonth()) {
            return hasNext();
        }

        candidate.setStart(current);
        candidate.setEnd(candidateEnd);
        return canContinueWithRange(candidate);
    }
}
