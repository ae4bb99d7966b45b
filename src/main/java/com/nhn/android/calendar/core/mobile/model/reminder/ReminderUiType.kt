/*
 * Lists reminder screen contexts, each with single-choice and tap flags, plus checks that decide
 * which footer info appears and which screen adds event alarms.
 */
package com.nhn.android.calendar.core.mobile.model.reminder

import com.nhn.android.calendar.core.model.schedule.ScheduleType

enum class ReminderUiType(val singleChoice: Boolean, val useTap: Boolean) {
    SCHEDULE(false, true),
    CALENDAR(true, false),
    TIMETABLE(true, true),
    SUBJECT(true, true),
    ;

    fun isDefaultAlarmInfoVisible(): Boolean {
        // Only CALENDAR shows the default alarm info.
        return this == CALENDAR
    }

    fun isDefaultAlarmLinkInfoVisible(scheduleType: ScheduleType): Boolean {
        // True for SCHEDULE unless the schedule is an anniversary.
        return this == SCHEDULE && scheduleType != ScheduleType.ANNIVERSARY
    }

    fun isEventAddAlarmScreen(type: ScheduleType?): Boolean {
        // A null type gives false; only SCHEDULE with an all-day or general type gives true.
        return this == SCHEDULE && (type == ScheduleType.ALLDAY || type == ScheduleType.GENERAL)
    }
}
