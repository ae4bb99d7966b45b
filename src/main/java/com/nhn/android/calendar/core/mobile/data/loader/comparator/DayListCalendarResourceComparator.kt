/*
 * Orders day-list events by raw start time through compareStartDatetime, and falls back to
 * ScheduleComparator's type-and-tiebreak ordering only when two starts compare equal.
 */
package com.nhn.android.calendar.core.mobile.data.loader.comparator

import com.nhn.android.calendar.legacy.model.ui.UIEventResource

internal class DayListCalendarResourceComparator : ScheduleComparator() {
    override fun compare(o1: UIEventResource, o2: UIEventResource): Int {
        val result = compareStartDatetime(o1, o2)
        if (result == 0) {
            return super.compare(o1, o2)
        }
        return result
    }
}
