/*
 * Moves the edited schedule to another calendar and recomputes what depends on it. bind copies the
 * event, points it at the new calendar id and rewrites its schedule path while editing. It
 * recomputes the schedule authority for the new calendar and, on request, replaces reminders with
 * that calendar's reminder sets. The refresh fields start with Calendar and CategoryColor and grow
 * with each effect. withCalendar packs its arguments into Parameters and calls execute.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.event.GetScheduleAuthorityUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import com.nhn.android.calendar.legacy.model.domain.reminder.toNotifications
import com.nhn.android.calendar.legacy.model.domain.reminder.toReminders
import javax.inject.Inject

class BindCalendarUseCase @Inject constructor(
  private val getCalendarSetsReminder: GetCalendarReminderSetsUseCase,
  private val getScheduleAuthorityUseCase: GetScheduleAuthorityUseCase,
  private val calendarRepository: CalendarRepository,
) : DataBindUseCase<BindCalendarUseCase.Parameters>() {

  override fun bind(data: ScheduleUiData, parameters: Parameters): ScheduleUiData {
    var refreshFields = mutableListOf<RefreshField>(
      RefreshField.Calendar, RefreshField.CategoryColor
    )
    var eventData = copyEvent(data.eventDataRef)
    val currentCalendar = data.calendarInfo
    var authority = data.scheduleAuthority
    val memberSize = calendarRepository.getCalendarMembers(parameters.calendar.calendarId).size
    eventData?.event?.let { event ->
      event.calendarId = parameters.calendar.calendarId

      // Move the schedule path from the old calendar's path to the new one
      if (data.isEditing && isSchedulePathInCalendar(
          event = event,
          originCalendarPath = currentCalendar.path ?: "null",
          parameters = parameters.calendar,
        )
      ) {
        // A null target path is written back onto the passed Calendar as the literal string
        // "null", matching how a null current path is compared. With current "/a", new "/b" and
        // path "/a/x", the path becomes "/b/x". replace changes every occurrence.
        parameters.calendar.path = parameters.calendar.path ?: "null"
        event.schedulePath =
          event.schedulePath.replace(
            currentCalendar.path ?: "null",
            parameters.calendar.path ?: "null"
          )
      }
    }
    // If the authority lookup fails, the previous authority is kept.
    val newAuthority = getScheduleAuthorityUseCase.getScheduleAuthority(
      eventData = eventData,
      calendar = parameters.calendar,
    ).getOrNull() ?: data.scheduleAuthority

    authority = newAuthority
    // Under restricted attendee editing the invitees are cleared and the invitee list refreshed.
    if (authority.isAttendeesEditRestricted) {
      eventData?.invitees = ArrayList()

      refreshFields.add(RefreshField.InviteeList)
    }

    // Files refresh unless details editing is restricted under both the old and the new authority.
    if (!data.scheduleAuthority.isDetailsEditRestricted || !authority.isDetailsEditRestricted) {
      refreshFields.add(RefreshField.File)
    }
    var reminderList = data.reminderList
    if (parameters.isNeedToResetReminderList) {
      refreshFields.add(RefreshField.ReminderList)
      // A null pair clears both the event notifications and the reminder list.
      val pair = findAlarmSetPair(parameters.calendar, data)
      eventData?.eventNotifications = pair?.toNotifications()
      reminderList = pair?.toReminders()
    }
    return data.copy(
      eventData = eventData,
      calendar = parameters.calendar,
      memberSize = memberSize,
      reminderList = reminderList,
      refreshFields = refreshFields,
      editStatus = data.editStatus.nextStatusWithEdit(),
      authority = authority,
    )
  }

  private fun findAlarmSetPair(calendar: Calendar, data: ScheduleUiData): AlarmSetPair? {
    // Uses the schedule type of the original event, not the copy. Without a schedule type, no
    // reminder sets are looked up.
    data.eventDataRef?.event?.scheduleType?.let {
      return getCalendarSetsReminder.getReminderSets(calendar, it).getOrNull()
    }
    return null
  }

  data class Parameters(val calendar: Calendar, val isNeedToResetReminderList: Boolean)

  fun withCalendar(data: ScheduleUiData, calendar: Calendar, isNeedToResetReminderList: Boolean) =
    execute(data, Parameters(calendar, isNeedToResetReminderList))

}
