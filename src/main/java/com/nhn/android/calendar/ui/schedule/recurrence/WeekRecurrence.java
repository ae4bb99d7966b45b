package com.nhn.android.calendar.ui.schedule.recurrence;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.iterator.WeekIterator;
import com.nhn.android.calendar.ui.schedule.recurrence.relocator.WeekRecurrenceRelocator;

import java.util.List;

/**
 * Weekly recurrence. A query range is first relocated by WeekRecurrenceRelocator, then a
 * WeekIterator walks it and collectMatches gathers the matching date ranges.
 */
public class WeekRecurrence extends AbstractRecurrence {
    public WeekRecurrence(DatetimeRange ruleRange, RecurrenceEvent recurrenceEvent) {
        super(ruleRange, recurrenceEvent);
    }

    /**
     * The iterator gets both the relocated range and the original query range.
     */
    private List<DatetimeRange> findMatches(DatetimeRange datetimeRange, int maximum) {
        DatetimeRange relocatedRange = new WeekRecurrenceRelocator(this, datetimeRange).relocate();
        return collectMatches(new WeekIterator(recurrenceEvent, relocatedRange, datetimeRange), maximum);
    }

    @Override
    public List<DatetimeRange> getMatchList(DatetimeRange datetimeRange) {
        // Range queries pass a maximum of 0 after limitToRange trims the window.
        return findMatches(limitToRange(datetimeRange), 0);
    }

    @Override
    public List<DatetimeRange> getMatchList(Datetime datetime, int maximum) {
        // Searches a window of 2800 days (400 weeks) from the given datetime, keeping at most
        // maximum matches.
        return findMatches(new DatetimeRange(datetime, datetime.plusDays(2800)), maximum);
    }
}
