/*
 * Monthly recurrence. It picks one of four iterators by the rule's option and hands it to
 * collectMatches, which removes exceptions and applies the limit. Unlike the daily rule, iteration
 * starts from a clone of the schedule's own range rather than a relocated one.
 */
package com.nhn.android.calendar.ui.schedule.recurrence;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.iterator.LastDayInMonthIterator;
import com.nhn.android.calendar.ui.schedule.recurrence.iterator.LastDayOfWeekInMonthIterator;
import com.nhn.android.calendar.ui.schedule.recurrence.iterator.NthDayOfWeekInMonthIterator;
import com.nhn.android.calendar.ui.schedule.recurrence.iterator.TheDayInMonthIterator;

import java.util.ArrayList;
import java.util.List;

public class MonthRecurrence extends AbstractRecurrence {

    public MonthRecurrence(DatetimeRange scheduleRange, RecurrenceEvent recurrenceEvent) {
        super(scheduleRange, recurrenceEvent);
    }

    @Override
    public List<DatetimeRange> getMatchList(DatetimeRange target) {
        return matchRange(limitToRange(target), 0);
    }

    @Override
    public List<DatetimeRange> getMatchList(Datetime baseDatetime, int limit) {
        // Searches forward from the base time over 400 months, returning up to limit matches; a
        // limit of zero or less means no cap.
        return matchRange(new DatetimeRange(baseDatetime, baseDatetime.plusMonths(400)), limit);
    }

    private List<DatetimeRange> matchRange(DatetimeRange range, int searchLimitAppliedValue) {
        // The iterator is given a clone, so the stored schedule range is not shared with it.
        DatetimeRange newRange = getScheduleRange().clone();

        // Each option gets its own iterator, and every iterator receives the same event, starting
        // range and search window.
        switch (recurrenceEvent.getOption()) {
            case THE_DAY:
                if (recurrenceEvent.getDayValue() != null) {
                    return collectMatches(new TheDayInMonthIterator(recurrenceEvent, newRange, range), searchLimitAppliedValue);
                }
                // without a day value, falls through to the last day of the month
            case LAST_DAY:
                return collectMatches(new LastDayInMonthIterator(recurrenceEvent, newRange, range), searchLimitAppliedValue);
            case NTH_DAY_OF_WEEK:
                return collectMatches(new NthDayOfWeekInMonthIterator(recurrenceEvent, newRange, range), searchLimitAppliedValue);
            case LAST_DAY_OF_WEEK:
                return collectMatches(new LastDayOfWeekInMonthIterator(recurrenceEvent, newRange, range), searchLimitAppliedValue);
        }
        // Any option outside these four cases yields an empty list.
        return new ArrayList<DatetimeRange>();
    }

}
