/*
 * Bundles the calendar name, category color id, reminder action type and nullable reminder into
 * one value that @Immutable tells Compose is stable.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder

@Immutable
data class TimetableSaveModel(
    val calendarName: String,
    val categoryColorId: Int,
    val reminderActionType: ReminderActionType,
    val timeScheduleReminder: TimeScheduleReminder?,
)
