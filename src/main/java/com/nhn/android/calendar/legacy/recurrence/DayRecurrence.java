/*
 * Expands a day-based recurrence into occurrence ranges. A DayRecurrenceRelocator picks the range
 * the walk starts from, a DayIterator steps through the check window, and collectRanges drops
 * excluded dates and applies the limit.
 */
package com.nhn.android.calendar.legacy.recurrence;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.iterator.DayIterator;
import com.nhn.android.calendar.legacy.recurrence.iterator.RecurrenceIterator;
import com.nhn.android.calendar.legacy.recurrence.relocator.DayRecurrenceRelocator;

import java.util.List;

public class DayRecurrence extends AbstractRecurrence {
    public DayRecurrence(final DatetimeRange range, final RecurrenceEvent event) {
        super(range, event);
    }

    private List<DatetimeRange> buildRanges(final DatetimeRange checkRange, int limitRanges) {
        DatetimeRange processRange = new DayRecurrenceRelocator(this, checkRange).relocate();

        RecurrenceIterator iterator = new DayIterator(event, processRange, checkRange);

        return collectRanges(iterator, limitRanges);
    }

    @Override
    public List<DatetimeRange> getRangesAt(final Datetime aDatetime, int limitRanges) {
        // The check window runs from aDatetime to 1000 days later, and limitRanges then caps how
        // many occurrences from it are kept.
        DatetimeRange checkRange = new DatetimeRange(aDatetime, aDatetime.plusDays(1000));

        return buildRanges(checkRange, limitRanges);
    }

    @Override
    public List<DatetimeRange> getRanges(final DatetimeRange aRange) {
        // The requested range is first trimmed to the recurrence end; 0 as the limit keeps every
        // occurrence found.
        DatetimeRange checkRange = clampRangeEnd(aRange);

        return buildRanges(checkRange, 0);
    }

}
