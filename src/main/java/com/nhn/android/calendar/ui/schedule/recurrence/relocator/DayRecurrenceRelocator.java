/*
 * Moves the schedule range to the daily recurrence period that contains a given date, counting
 * periods in whole days from the schedule start.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.relocator;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.Recurrence;

public class DayRecurrenceRelocator extends ScheduleRangeRelocator {

    public DayRecurrenceRelocator(Recurrence recurrence, DatetimeRange range) {
        super(recurrence, range);
    }

    @Override
    int calcPeriodStart(Datetime date) {
        int daysGap = date.daysBetweenAbs(recurrence.getScheduleRange().getStart());
        // Rounds the gap down to a multiple of the interval, so an interval of 3 and a 10-day gap
        // give 10 - 10 % 3 = 9.
        return daysGap - (daysGap % recurrence.getRecurrenceEvent().getInterval());
    }

    @Override
    DatetimeRange buildRange(int period) {
        return recurrence.getScheduleRange().clone().shiftDays(period);
    }
}
