/*
 * Yields the nth given weekday of the start's month every interval-th year, and skips years whose
 * month lacks it.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import com.nhn.android.calendar.core.common.support.util.StringUtils;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

public class NthDayOfWeekInYearIterator extends YearIterator {
    private int dayOfWeek;
    private Datetime baseDate;
    private int nth;

    public NthDayOfWeekInYearIterator(final RecurrenceEvent event, final DatetimeRange scheduleRange, final DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);

        // The weekday comes from the recurrence range start, not the schedule start, and nth is
        // read with 1 as the fallback passed to convertInt.
        dayOfWeek = event.getRange().getStart().getDayOfWeek();
        // The base is taken from the 9th of the start month with its weekday set, then moved by
        // whole years.
        baseDate = scheduleRange.getStart().clone().setDayOfMonth(9).setDayOfWeek(dayOfWeek);
        nth = StringUtils.convertInt(event.getNthValue(), 1);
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

        current = baseDate.plusYears(offset);

        Datetime compareDate = current.clone().setDayOfWeek(dayOfWeek).setDayOfWeekInMonth(nth);

        // If the nth weekday spills into the next month, that year has none, and the recursive
        // call moves on another interval.
        if (current.getMonth() == compareDate.getMonth()) {
            current = compareDate;

            candidate.setStart(compareDate);
            candidate.setEnd(current.plusMillis(duration));

            return canContinueWithRange(candidate);
        } else {
            return hasNext();
        }
    }
}
