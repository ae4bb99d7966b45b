/*
 * Chooses the exception-date format: date only for all-day schedules, and otherwise the date plus
 * local time joined by a literal T.
 */
package com.nhn.android.calendar.common.schedule.loader.repeat

import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.model.type.ScheduleType

object RepeatEventDateTimeUtils {
    fun getDatePattern(event: Event): String {
        val scheduleType: ScheduleType = event.scheduleType
        return when {
            scheduleType.isAllDaySchedule() -> "yyyyMMdd"
            else -> "yyyyMMdd'T'HHmmss"
        }
    }
}
