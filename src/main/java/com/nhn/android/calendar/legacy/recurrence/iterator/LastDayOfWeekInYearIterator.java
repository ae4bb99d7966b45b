/*
 * Yields, every interval-th year, the last occurrence of the schedule start's weekday within the
 * start's month.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

public class LastDayOfWeekInYearIterator extends YearIterator {
    private final int targetDayOfWeek;
    private Datetime baseDate;

    public LastDayOfWeekInYearIterator(final RecurrenceEvent event, final DatetimeRange scheduleRange, final DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);

        targetDayOfWeek = scheduleRange.getStart().getDayOfWeek();
        // Day 8 exists in every month, so adding years never shifts the date.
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

        // target
        Datetime targetDate = baseDate.plusYears(offset);
        // Takes the fourth such weekday, which every month has.
        targetDate.setDayOfWeek(targetDayOfWeek).setDayOfWeekInMonth(4);

        // 5th week
        Datetime compareDate = targetDate.plusWeeks(1);
        // A 28-day February has exactly four of each weekday, so the week-later date falls in
        // March and the fourth is kept.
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
