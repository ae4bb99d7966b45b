/*
 * Enumerates write-screen kinds and looks one up from a stored ordinal or from a schedule type.
 */
package com.nhn.android.calendar.core.mobile.model.write

import com.nhn.android.calendar.core.model.schedule.ScheduleType

enum class WriteType {
    EVENT, TODO, ANNIVERSARY, TIMETABLE, SUBJECT, CALENDAR;

    companion object {
        @JvmStatic
        fun get(ordinal: Int): WriteType {
            WriteType.entries.forEach {
                if (it.ordinal == ordinal) {
                    return it
                }
            }
            return EVENT
        }

        @JvmStatic
        fun toWriteType(scheduleType: ScheduleType): WriteType {
            // Only ANNIVERSARY carries over; every other ScheduleType becomes EVENT.
            return when (scheduleType) {
                ScheduleType.ANNIVERSARY -> ANNIVERSARY
                else -> EVENT
            }
        }
    }
}
