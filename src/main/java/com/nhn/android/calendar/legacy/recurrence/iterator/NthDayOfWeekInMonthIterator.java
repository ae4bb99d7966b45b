/*
 * Yields the nth given weekday, such as the second Tuesday, of every interval-th month, and skips
 * months that lack it.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import com.nhn.android.calendar.core.common.support.util.StringUtils;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

public class NthDayOfWeekInMonthIterator extends MonthIterator {
    private int dayOfWeek;
    private Datetime baseDate;
    private int nth;

    public NthDayOfWeekInMonthIterator(final RecurrenceEvent event, final DatetimeRange scheduleRange, final DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);

        // The weekday comes from the recurrence range start, not the schedule start, and nth is
        // read with 1 as the fallback passed to convertInt.
        dayOfWeek = event.getRange().getStart().getDayOfWeek();
        // Day 8 exists in every month, so adding months keeps the month exact.
        baseDate = scheduleRange.getStart().clone().setDayOfMonth(8);
        nth = StringUtils.convertInt(event.getNthValue(), 1) ;
    }

    @Override
    public boolean hasNext() {
        if (this.exceedsIterationLimit()) {
            return false;
        }

        if (finished) {
            return false;
        }

        offset += this.event.getInterval();

        current = baseDate.plusMonths(offset);

        // Works on a clone so that current keeps its month for the comparison below.
        final Datetime compareDate = current.clone().setDayOfWeek(dayOfWeek).setDayOfWeekInMonth(nth);

        // A change of month means the nth weekday does not exist, e.g. a fifth Monday in a month
        // with four. Offset has already advanced, so the recursive call tries the next interval-th
        // month.
        if (current.getMonth() == compareDate.getMonth()) {
            current = compareDate;

            candidate.setStart(current);
            candidate.setEnd(current.plusMillis(duration));

            return this.canContinueWithRange(candidate);
        } else {
            return hasNext();
        }
    }
}
