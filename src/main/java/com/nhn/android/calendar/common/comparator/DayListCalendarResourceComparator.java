/*
 * Orders entries by ScheduleComparator.compareStart first. Only when that reports a tie (0) does
 * it fall back to the inherited type-priority ordering.
 */
package com.nhn.android.calendar.common.comparator;

import com.nhn.android.calendar.ui.schedule.UIEventResource;

public class DayListCalendarResourceComparator extends ScheduleComparator {

    @Override
    public int compare(UIEventResource lhs, UIEventResource rhs) {
        final int startDiff = compareStart(lhs, rhs);
        if (startDiff == 0) {
            return super.compare(lhs, rhs);
        } else {
            return startDiff;
        }
    }
}
