/*
 * Base for the monthly iterators. skipToWindow moves offset forward in whole intervals toward the
 * window, and the subclasses turn a month offset into a date.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

public abstract class MonthIterator extends RecurrenceIterator {

    public MonthIterator(final RecurrenceEvent event, final DatetimeRange scheduleRange, final DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);
    }

    @Override
    void skipToWindow() {
        if (this.gap <= 0) {
            this.offset += -1 * this.event.getInterval();
        } else {
            // Counts months from the schedule end to the window start. With 7 months and interval
            // 3, count is 2, offset gains 6 and the first step reaches 9; with 6 months, count
            // drops to 1 and the first step reaches 6.
            final int months = scheduleRange.getEnd().monthsBetween(windowRange.getStart());
            int count = months / this.event.getInterval();
            if (months % this.event.getInterval() == 0) {
                count--;
            }

            this.offset += count * this.event.getInterval();
        }
    }

}
