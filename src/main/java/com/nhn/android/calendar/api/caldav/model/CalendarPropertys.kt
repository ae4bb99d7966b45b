/*
 * Builds the propertyupdate body for a stored calendar. It picks the subclass that also carries
 * alarm times only when the calendar has an alarm, and otherwise sends the common properties
 * alone.
 */
package com.nhn.android.calendar.api.caldav.model

import com.nhn.android.calendar.db.model.Calendar

fun toUpdateRequestBody(calendar: Calendar): BaseCalendarUpdateRequestBody {
    // Null notification times become empty strings, because the alarm fields are non-null and are
    // always written as elements.
    return if (calendar.hasAlarm()) {
        CalendarUpdateRequestBody(
            alarmMediaType = calendar.actionType.dbCode,
            calendarColorId = calendar.colorId,
            opened = calendar.isOpen,
            shared = calendar.isShared,
            calendarType = calendar.calendarType.calendarName,
            displayName = calendar.calendarName,
            calendarDescription = calendar.description,
            alarmScheduleTime = calendar.scheduleNotiTime ?: "",
            alarmAnniversaryTime = calendar.anniversaryNotiTime ?: ""
        )
    } else {
        // Without an alarm, no alarm-time elements are sent at all, rather than being sent empty.
        BaseCalendarUpdateRequestBody(
            alarmMediaType = calendar.actionType.dbCode,
            calendarColorId = calendar.colorId,
            opened = calendar.isOpen,
            shared = calendar.isShared,
            calendarType = calendar.calendarType.calendarName,
            displayName = calendar.calendarName,
            calendarDescription = calendar.description
        )
    }
}
