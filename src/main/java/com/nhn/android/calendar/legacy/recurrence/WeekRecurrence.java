/*
 * Produces weekly occurrences. Each query builds a window, lets WeekRecurrenceRelocator place the
 * base occurrence relative to it, then steps through the window with a WeekIterator and gathers
 * the results through collectRanges.
 */
package com.nhn.android.calendar.legacy.recurrence;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.iterator.RecurrenceIterator;
import com.nhn.android.calendar.legacy.recurrence.iterator.WeekIterator;
import com.nhn.android.calendar.legacy.recurrence.relocator.WeekRecurrenceRelocator;

import java.util.List;

public class WeekRecurrence extends AbstractRecurrence {

    public WeekRecurrence(final DatetimeRange scheduleRange, final RecurrenceEvent recurrenceEvent) {
        super(scheduleRange, recurrenceEvent);
    }

    /**
     * A new relocator and iterator are built on every call, so no iteration state carries over
     * between queries.
     */
    private List<DatetimeRange> generateRanges(final DatetimeRange windowRange, final int targetSize) {
        final WeekRecurrenceRelocator relocator = new WeekRecurrenceRelocator(this, windowRange);
        final DatetimeRange baseRange = relocator.relocate();
        final RecurrenceIterator iterator = new WeekIterator(event, baseRange, windowRange);

        return collectRanges(iterator, targetSize);
    }

    @Override
    public List<DatetimeRange> getRangesAt(final Datetime datetime, final int size) {
        // The window spans 2800 days, which is 400 weeks, from the given datetime, and size is
        // handed on as the target count.
        final Datetime windowRangeEnd = datetime.plusDays(2800);
        final DatetimeRange windowRange = new DatetimeRange(datetime, windowRangeEnd);
        return generateRanges(windowRange, size);
    }

    @Override
    public List<DatetimeRange> getRanges(final DatetimeRange windowRange) {
        final DatetimeRange clampedWindowRange = clampRangeEnd(windowRange);
        // Passes 0 as the target size, unlike getRangesAt, which passes the caller's count.
        return generateRanges(clampedWindowRange, 0);
    }

}
