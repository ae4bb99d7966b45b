/*
 * Holds one calendar's full record as an immutable value: identity and path, display settings,
 * owner and access role, sharing and open flags, reminder defaults, alarm preferences and sync
 * markers. The extension functions beside it read this record to check access and to build the
 * smaller common form.
 */
package com.nhn.android.calendar.core.mobile.model.calendar

import com.nhn.android.calendar.core.mobile.model.reminder.AllDayScheduleReminder
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType

/**
 * Only the two reminders and ownerMail are nullable. When ownerMail is null, the conversion to the
 * common form fills it with the account email.
 */
data class CalendarResource(
    val calendarId: Long,
    val calendarPath: String,
    val calendarName: String,
    val description: String,
    val categoryColorId: Int,
    val calendarType: CalendarType,
    val isShared: Boolean,
    val gradeCode: ACLRole,
    val sortOrder: Int,
    val isVisible: Boolean,
    val actionType: ReminderActionType,
    val timeScheduleReminder: TimeScheduleReminder?,

    val allDayScheduleReminder: AllDayScheduleReminder?,

    val isDefaultCalendar: Boolean,
    val ownerId: String,
    val openUrl: String,
    val isTimetable: Boolean,
    val isOpened: Boolean,
    val importId: String,
    val cTag: String,
    val ownerName: String,
    val ownerMail: String?,
    val accountId: Int,
    val createDate: String,
    val isHabitReminder: Boolean,
    val syncToken: String,
    val receivingSharedEventAlarm: Boolean,
    val receivingInvitationAlarm: Boolean,
    val sharedEventAlarmMediaType: ReminderActionType,
    val invitationAlarmMediaType: ReminderActionType,
)
