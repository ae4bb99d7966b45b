/*
 * Orders UI event resources so that all-day items come before all others. Two all-day items are
 * ordered by their create values when both have one.
 */
package com.nhn.android.calendar.common.schedule

import com.nhn.android.calendar.model.type.ScheduleType
import com.nhn.android.calendar.ui.schedule.UIEventResource

internal class AllDayTypeComparator : Comparator<UIEventResource> {
    private fun isBothAllDayWithCreate(lhs: UIEventResource, rhs: UIEventResource) =
            lhs.type == ScheduleType.ALLDAY
                    && rhs.type == ScheduleType.ALLDAY
                    && lhs.create != null
                    && rhs.create != null

    override fun compare(left: UIEventResource, right: UIEventResource) = when {
        isBothAllDayWithCreate(left, right) -> left.create!!.compareTo(right.create!!)
        // All-day pairs where either create value is null compare as equal, leaving the order to
        // later keys.
        left.type == ScheduleType.ALLDAY && right.type == ScheduleType.ALLDAY -> 0
        // A negative result puts the all-day left item first.
        left.type == ScheduleType.ALLDAY -> ZERO_LTE_THAN
        right.type == ScheduleType.ALLDAY -> ZERO_GTE_THAN
        else -> 0
    }
}
