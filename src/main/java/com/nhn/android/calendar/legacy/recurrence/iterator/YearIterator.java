/*
 * Yearly base that positions offset, counted in years, one step before the window, so that the
 * first hasNext adds the interval and reaches it.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

public abstract class YearIterator extends RecurrenceIterator {

    public YearIterator(RecurrenceEvent event, DatetimeRange scheduleRange, DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);
    }

    @Override
    void skipToWindow() {
        if (gap <= 0) {
            // With interval 1, the first hasNext turns this into offset 0, the first occurrence's
            // year.
            offset--;
        } else {
            int year = scheduleRange.getEnd().yearsUntil(windowRange.getStart());
            // If the first occurrence ends three years before the window start, offset becomes 2,
            // and a first hasNext with interval 1 moves it to 3.
            offset += year - 1;
        }
    }
}
