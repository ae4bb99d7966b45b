/*
 * Works like the daily relocator, but each period spans the interval times seven days, so the
 * schedule range lands on the start of the week block that contains the date.
 */
package com.nhn.android.calendar.ui.schedule.recurrence.relocator;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.Recurrence;

public class WeekRecurrenceRelocator extends ScheduleRangeRelocator {

    public WeekRecurrenceRelocator(Recurrence recurrence, DatetimeRange range) {
        super(recurrence, range);
    }

    @Override
    int calcPeriodStart(Datetime date) {
        int daysGap = date.daysBetweenAbs(recurrence.getScheduleRange().getStart());
        // With interval 2 and a 20-day gap, the block is 14 days and 20 - 20 % 14 = 14.
        return daysGap - (daysGap % (recurrence.getRecurrenceEvent().getInterval() * 7));
    }

    @Override
    DatetimeRange buildRange(int period) {
        return recurrence.getScheduleRange().clone().shiftDays(period);
    }
}
