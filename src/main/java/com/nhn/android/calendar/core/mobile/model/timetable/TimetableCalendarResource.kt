/*
 * Holds the id, name, color id and reminder action type of a timetable's calendar. Its
 * timeScheduleReminder may be null.
 */
package com.nhn.android.calendar.core.mobile.model.timetable

import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder

data class TimetableCalendarResource(
    val calendarId: Long,
    val calendarName: String,
    val categoryColorId: Int,
    val actionType: ReminderActionType,
    val timeScheduleReminder: TimeScheduleReminder?,
)
