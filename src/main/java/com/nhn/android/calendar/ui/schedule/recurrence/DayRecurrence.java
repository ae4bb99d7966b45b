/*
 * Daily recurrence. DayRecurrenceRelocator first relocates a requested window to a starting range,
 * then DayIterator walks from there across the window, and collectMatches filters out exceptions.
 */
package com.nhn.android.calendar.ui.schedule.recurrence;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.iterator.DayIterator;
import com.nhn.android.calendar.ui.schedule.recurrence.relocator.DayRecurrenceRelocator;

import java.util.List;

public class DayRecurrence extends AbstractRecurrence {

    public DayRecurrence(DatetimeRange scheduleRange, RecurrenceEvent recurrenceEvent) {
        super(scheduleRange, recurrenceEvent);
    }

    @Override
    public List<DatetimeRange> getMatchList(DatetimeRange target) {
        // The window is first clipped to the recurrence end, and 0 means no count limit.
        return matchRange(limitToRange(target), 0);
    }

    @Override
    public List<DatetimeRange> getMatchList(Datetime baseDatetime, int limit) {
        // Searches forward from the base time over a fixed 1000-day window, returning at most
        // limit matches, or all of them when limit is zero or less.
        return matchRange(new DatetimeRange(baseDatetime, baseDatetime.plusDays(1000)), limit);
    }

    private List<DatetimeRange> matchRange(DatetimeRange range, int searchLimitAppliedValue) {
        DatetimeRange newRange = new DayRecurrenceRelocator(this, range).relocate();
        return collectMatches(new DayIterator(recurrenceEvent, newRange, range), searchLimitAppliedValue);
    }
}
