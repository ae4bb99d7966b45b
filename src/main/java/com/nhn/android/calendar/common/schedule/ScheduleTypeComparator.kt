/*
 * Orders schedule types by delegating to ScheduleType.comparePriority, as the first key of
 * ScheduleUiResourceComparator.
 */
package com.nhn.android.calendar.common.schedule

import com.nhn.android.calendar.model.type.ScheduleType

internal class ScheduleTypeComparator : Comparator<ScheduleType> {
    override fun compare(left: ScheduleType, right: ScheduleType) = left.comparePriority(right)
}
