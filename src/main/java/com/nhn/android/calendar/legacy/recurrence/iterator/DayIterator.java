/*
 * Steps through occurrences a fixed number of days apart, counting offset in days from the
 * schedule start; for DAY100 and DAY1000 each step is pulled back one day.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

public class DayIterator extends RecurrenceIterator {

    public DayIterator(final RecurrenceEvent event, final DatetimeRange scheduleRange, final DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);
    }

    @Override
    void skipToWindow() {
        // Sets offset so that the next increment in hasNext lands on the first multiple of the
        // interval at or past gap. For example, gap 10 with interval 3 gives count 3 and offset 9,
        // then 12; gap 9 gives count 2 and offset 6, then 9. A gap of zero or less moves back one
        // interval, so that the first step cancels it.
        if (this.gap <= 0) {
            this.offset += -1 * this.event.getInterval();
        } else {
            int count = this.gap / this.event.getInterval();
            if (this.gap % this.event.getInterval() == 0) {
                count--;
            }

            this.offset += count * this.event.getInterval();
        }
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

        if (this.event.getType().isAnniversaryRangeType()) {
            // With interval 100, offset 100 becomes 99, and the next step gives 199, which is not
            // a multiple of ten and stays; DAY1000 likewise yields 999, then 1999.
            if (offset != 0 && offset % 10 == 0) {
                offset -= 1;
            }
        }

        current = scheduleRange.getStart().plusDays(offset);

        candidate.setStart(current);
        candidate.setEnd(current.plusMillis(duration));

        return canContinueWithRange(candidate);
    }
}
