/*
 * Builds a blank EventData for a new schedule, taking its defaults from the detail-screen argument
 * and a calendar. execute first derives start and end from the selected date and time. It fills an
 * Event with them, the calendar id, the clock's zone id and fixed sticker and notification values.
 * It then attaches new detail, repetition, D-day and exception objects and empty file and invitee
 * lists. Reminder notifications come from the calendar's reminder sets for the schedule type.
 * createDefaultEvent is the entry point, running execute through invokeSafely so that failures
 * come back as a Result.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.withDefaultLocalTime
import com.nhn.android.calendar.core.mobile.domain.date.AdjustedMinuteOrDefaultUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailArgument
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.dday.Dday
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.domain.reminder.toNotifications

import javax.inject.Inject

class CreateDefaultEventDataUseCase @Inject constructor(
    private val adjustedMinute: AdjustedMinuteOrDefaultUseCase,
    private val getCalendarReminderSets: GetCalendarReminderSetsUseCase,
) : UseCase<CreateDefaultEventDataUseCase.Parameter, EventData>() {

    /**
     * Start is the selected date, or today, with its time adjusted by
     * AdjustedMinuteOrDefaultUseCase from the selected time. Timed schedules end one hour later,
     * so a start of 09:30 gives 10:30. All-day schedules instead take the start with the default
     * local time applied.
     */
    private fun createDefaultTimeRange(argument: ScheduleDetailArgument): Pair<Datetime, Datetime> {
        val date = argument.getSelectedDateOrToday()
        val startTime = adjustedMinute.adjustedOrDefault(date, argument.selectedTime)
        val endTime = if (argument.scheduleType.isAllDaySchedule()) {
            startTime.withDefaultLocalTime()
        } else {
            startTime.plusHours(1)
        }
        val startDatetime = DatetimeSupport.fromZonedDateTime(startTime)
        val endDatetime = DatetimeSupport.fromZonedDateTime(endTime)
        return startDatetime to endDatetime
    }

    private fun createReminderNotifications(
        calendar: Calendar,
        argument: ScheduleDetailArgument,
    ): ArrayList<EventNotification>? {
        // getOrNull turns a failed lookup into null, which execute then replaces with an empty
        // list.
        val reminderSets = getCalendarReminderSets
            .getReminderSets(calendar, argument.scheduleType)
            .getOrNull()
        return reminderSets?.toNotifications()
    }

    override fun execute(parameters: Parameter): EventData {
        val result = EventData()
        val (startTime, endTime) = createDefaultTimeRange(parameters.argument)
        result.event = Event().apply {
            start = startTime
            end = endTime
            // The repeat end is a clone of the end value rather than the same Datetime instance
            // that is assigned to end.
            repeatEndDatetime = endTime.clone()
            scheduleType = parameters.argument.scheduleType
            calendarId = parameters.calendar.calendarId
            stickerId = 501
            notificationYn = true
            startTimezone = AppClock.getClock().zone.id
        }
        result.eventDetail = EventDetail()
        result.repetition = Repetition()
        result.dday = Dday()
        // The elvis fallback keeps eventNotifications non-null even when no reminder sets are
        // returned.
        result.eventNotifications = createReminderNotifications(parameters.calendar, parameters.argument) ?: arrayListOf()
        result.files = arrayListOf()
        result.invitees = arrayListOf()
        result.repeatException = RepeatException()
        return result
    }

    fun createDefaultEvent(
        calendar: Calendar,
        argument: ScheduleDetailArgument,
    ): Result<EventData> = invokeSafely(Parameter(calendar, argument))

    data class Parameter(
        val calendar: Calendar,
        val argument: ScheduleDetailArgument,
    )
}
