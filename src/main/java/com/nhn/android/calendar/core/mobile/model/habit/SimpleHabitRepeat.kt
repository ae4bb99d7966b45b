/*
 * Holds one habit event's id, schedule type, zoned start time and optional recurrence rule text as
 * an immutable value with value equality.
 */
package com.nhn.android.calendar.core.mobile.model.habit

import com.nhn.android.calendar.core.model.schedule.ScheduleType

import java.time.ZonedDateTime

data class SimpleHabitRepeat(
    val habitEventId: Long,
    val scheduleType: ScheduleType,
    val start: ZonedDateTime,
    val rRule: String?,
) {
    override fun toString(): String {
        return "SimpleHabitRepeat(habitEventId=$habitEventId, scheduleType=$scheduleType, start=$start, rRule=$rRule)"
    }
}
