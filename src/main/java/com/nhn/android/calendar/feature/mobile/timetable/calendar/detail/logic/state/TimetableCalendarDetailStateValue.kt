/*
 * Immutable starting values for the detail state, used both by the first construction and by the
 * Saver's restore.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic.state

import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder

class TimetableCalendarDetailStateValue(
    val name: String,
    val index: Int,
    val reminderActionType: ReminderActionType,
    val reminder: TimeScheduleReminder?,
)
