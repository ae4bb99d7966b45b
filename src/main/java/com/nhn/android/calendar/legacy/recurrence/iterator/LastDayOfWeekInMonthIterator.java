/*
 * Yields, every interval-th month, the last occurrence in that month of the schedule start's
 * weekday.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

public class LastDayOfWeekInMonthIterator extends MonthIterator {
    private int targetDayOfWeek;

    private Datetime baseDate;

    public LastDayOfWeekInMonthIterator(final RecurrenceEvent event, final DatetimeRange scheduleRange, final DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);

        targetDayOfWeek = scheduleRange.getStart().getDayOfWeek();
        // Day 8 exists in every month, so adding months keeps the day and the month exact.
        baseDate = scheduleRange.getStart().clone().setDayOfMonth(8);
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

        // target.
        Datetime targetDate = baseDate.plusMonths(offset);
        // Takes the fourth such weekday, which every month has.
        targetDate.setDayOfWeek(targetDayOfWeek).setDayOfWeekInMonth(4);

        // last week.
        Datetime compareDate = targetDate.plusWeeks(1);

        // If one week later is still in the same month, that fifth occurrence is the last. In a
        // 31-day month that starts on a Friday, the fourth Friday is the 22nd, so the 29th is
        // taken.
        if (targetDate.getMonth() == compareDate.getMonth()) {
            current = compareDate;
        } else {
            current = targetDate;
        }

        candidate.setStart(current);
        candidate.setEnd(current.plusMillis(duration));

        return canContinueWithRange(candidate);
    }
}
