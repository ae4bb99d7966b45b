/*
 * Builds an in-memory CalendarResource filled with fixed starting values, which
 * GetFlowableCalendarUseCase uses when the repository has no calendar for an id. Only the color
 * varies from call to call. Every other field is either a constant here or a default taken from
 * the reminder models.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.model.reminder.AllDayScheduleReminder
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import javax.inject.Inject

    class NewCalendarResourceUseCase @Inject constructor() {

        fun createDefault(): CalendarResource {
            // until excludes the upper bound, so the index is one of 0 to 34, and two calls can
            // return resources with different colors.
            val random = (0 until MAX_COLOR_INDEX).random()
            // calendarId and accountId are -1, gradeCode is MASTER, and the calendar is visible
            // and unshared. The reminders and both media types use defaultAction or the models'
            // defaultReminder, and both alarm flags start as true.
            return CalendarResource(
                calendarId = -1L,
                calendarPath = "",
                calendarName = "",
                description = "",
                categoryColorId = random,
                calendarType = CalendarType.NORMAL,
                isShared = false,
                gradeCode = ACLRole.MASTER,
                sortOrder = 0,
                isVisible = true,
                actionType = ReminderActionType.defaultAction,
                timeScheduleReminder = TimeScheduleReminder.defaultReminder,
                allDayScheduleReminder = AllDayScheduleReminder.defaultReminder,
                isDefaultCalendar = false,
                ownerId = "",
                openUrl = "",
                isTimetable = false,
                isOpened = false,
                importId = "",
                cTag = "",
                ownerName = "",
                ownerMail = "",
                accountId = -1,
                createDate = "",
                isHabitReminder = false,
                syncToken = "",
                receivingSharedEventAlarm = true,
                receivingInvitationAlarm = true,
                sharedEventAlarmMediaType = ReminderActionType.defaultAction,
                invitationAlarmMediaType = ReminderActionType.defaultAction,
            )
        }

        companion object {
            private const val MAX_COLOR_INDEX = 35
        }
    }
