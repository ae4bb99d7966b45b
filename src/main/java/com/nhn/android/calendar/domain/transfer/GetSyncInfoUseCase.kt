package com.nhn.android.calendar.domain.transfer

import com.nhn.android.calendar.core.common.usecase.ErrorLogger
import com.nhn.android.calendar.core.common.WearSyncErrorLogger
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.toMobileDataLoadFail
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.datetime.range.LocalDateTimeRange
import com.nhn.android.calendar.core.datetime.support.CalendarDateRangeSupport
import com.nhn.android.calendar.core.mobile.data.util.DbQueryRangeSupport
import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository
import com.nhn.android.calendar.core.mobile.domain.invitee.InviteeRepository
import com.nhn.android.calendar.core.mobile.domain.localalarm.LocalAlarmRepository
import com.nhn.android.calendar.core.mobile.domain.repeat.RepeatExceptionRepository
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.mobile.domain.subject.SubjectRepository
import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository
import com.nhn.android.calendar.core.mobile.noti.local.schedule.LocalNotiConstraint
import com.nhn.android.calendar.core.model.wear.WearEvent
import com.nhn.android.calendar.core.transfer.model.Event
import com.nhn.android.calendar.core.transfer.model.LocalAlarmHistory
import com.nhn.android.calendar.core.transfer.model.Setting
import com.nhn.android.calendar.core.transfer.model.toAnnualEvent
import com.nhn.android.calendar.core.transfer.model.toCalendar
import com.nhn.android.calendar.core.transfer.model.toEvent
import com.nhn.android.calendar.core.transfer.model.toInvitee
import com.nhn.android.calendar.core.transfer.model.toLocalAlarmHistory
import com.nhn.android.calendar.core.transfer.model.toRepeatException
import com.nhn.android.calendar.core.transfer.model.toTodo
import com.nhn.android.calendar.core.transfer.model.toTodoCalendar
import com.nhn.android.calendar.core.transfer.model.toTodoGroup
import com.nhn.android.calendar.core.transfer.model.response.WearResponseData
import com.nhn.android.calendar.core.transfer.support.truncateSyncInfoEvents
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import org.jetbrains.annotations.VisibleForTesting

class GetSyncInfoUseCase @Inject constructor(
    private val settingRepository: SettingRepository,
    private val timeZoneRepository: TimeZoneRepository,
    private val annualEventRepository: AnnualEventRepository,
    private val calendarRepository: CalendarRepository,
    private val todoRepository: TodoRepository,
    private val scheduleRepository: ScheduleRepository,
    private val habitRepository: HabitRepository,
    private val inviteeRepository: InviteeRepository,
    private val subjectRepository: SubjectRepository,
    private val repeatExceptionRepository: RepeatExceptionRepository,
    private val localAlarmRepository: LocalAlarmRepository,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetSyncInfoUseCase.Params, WearResponseData.SyncInfo>(
    ioDispatcher,
    ErrorLogger { logSyncError(it) },
) {

    // Only the alarm-history window comes from the caller; every other range in execute is
    // computed inside it.
    data class Params(val localAlarmRange: LocalDateTimeRange)

    override suspend fun execute(params: Params): WearResponseData.SyncInfo {
        /**
         * fixedZoneId may be null and is copied into the setting as-is, while the annual-event
         * step below depends on the same lookup.
         */
        val setting = Setting(
            isBlueSaturday = settingRepository.isBlueSaturday,
            weekStartDay = settingRepository.weekStartDay,
            isHabitCompleteVisible = settingRepository.isHabitCompleteVisible,
            fixedZoneId = timeZoneRepository.getTimeZoneId(),
        )

        /**
         * The time zone is read again here. A null zone or a null repository result both yield an
         * empty list, so annualEvents is never null.
         */
        val annualEvents = timeZoneRepository.getTimeZoneId()?.let { timeZoneId ->
            val range = CalendarDateRangeSupport.todayRange()
            annualEventRepository.getWearAnnualEvents(timeZoneId, range)?.map {
                it.toAnnualEvent()
            } ?: emptyList()
        } ?: emptyList()

        val wearCalendars = calendarRepository.getWearCalendars()
        val calendars = wearCalendars.map { it.toCalendar() }
        /**
         * Every calendar is sent to the watch for display, but only the ids of visible ones
         * restrict the event query below.
         */
        val calendarIds = wearCalendars.filter { it.isVisible }.map { it.calendarId }

        val wearTodoCalendars = todoRepository.getWearTodoCalendars()
        val todoCalendars = wearTodoCalendars.map { it.toTodoCalendar() }
        val todoCalendarIds = wearTodoCalendars.filter { it.isVisible }.map {
            it.todoCalendarId
        }

        val wearTodoGroups = todoRepository.getWearTodoGroups()
        val todoGroups = wearTodoGroups.map { it.toTodoGroup() }

        val range = CalendarDateRangeSupport.weekRange()
        val wearTodos = todoRepository.getWearTodos(
            range, todoCalendarIds, settingRepository.isTodoCompleteVisible
        )
        val todos = wearTodos.map { it.toTodo() }

        val dateTimeRange = DbQueryRangeSupport.get().findRange(
            DatetimeRange(
                DatetimeSupport.fromLocalDate(range.start),
                DatetimeSupport.fromLocalDate(range.end),
            )
        )

        /**
         * The adjusted range is converted to zoned date-times and then to the range form
         * getWearEvents takes.
         */
        val rangeInMillis = CalendarDateRangeSupport.dateTimeRange(
            dateTimeRange.start.toZonedDateTime(),
            dateTimeRange.end.toZonedDateTime(),
        )

        val wearEvents = scheduleRepository.getWearEvents(
            rangeInMillis,
            calendarIds,
            settingRepository.isTodoCompleteVisible,
        )
        /**
         * convertEvent makes one or two more repository reads per event, so the cost of this step
         * grows with the number of events in the window.
         */
        val events = wearEvents.map { convertEvent(it) }

        val localAlarmHistoryList = mutableListOf<LocalAlarmHistory>()
        /**
         * map is used only for its side effect of filling localAlarmHistoryList; the list it
         * returns is discarded.
         */
        localAlarmRepository.getAlarmHistory(
            params.localAlarmRange.start,
            params.localAlarmRange.end,
        ).map {
            // After conversion, the title is replaced by the source title passed through
            // LocalNotiConstraint.truncateTitle.
            val localAlarmHistory = it.toLocalAlarmHistory()
            localAlarmHistoryList.add(
                localAlarmHistory.copy(
                    title = LocalNotiConstraint.truncateTitle(it.title)
                )
            )
        }

        /**
         * Callers receive the result of truncateSyncInfoEvents applied to the fully assembled
         * SyncInfo, not the raw object.
         */
        return (
            WearResponseData.SyncInfo(
                setting,
                annualEvents,
                calendars,
                todoCalendars,
                todoGroups,
                todos,
                events,
                localAlarmHistoryList,
            )
        ).truncateSyncInfoEvents()
    }

    // Exposed for tests. The branches are checked in a fixed order, habit first, then events with
    // a subject, then all others, so a habit that also has a subject still takes the habit path.
    @VisibleForTesting
    fun convertEvent(wearEvent: WearEvent): Event {
        return if (wearEvent.scheduleType.isHabit()) {
            // Habits pass their repeat days as habitExDates and fetch neither invitees nor repeat
            // exceptions.
            val repeatDayList = habitRepository.getRepeatDays(wearEvent.eventId)
            wearEvent.toEvent(habitExDates = repeatDayList)
        } else if (wearEvent.hasSubject()) {
            val wearRepeatExceptions =
                repeatExceptionRepository.getRepeatExceptions(wearEvent.eventId)
            // A missing subject name becomes an empty teacher string rather than null.
            val subjectName = subjectRepository.getSubjectName(wearEvent.subjectId) ?: ""

            wearEvent.toEvent(
                repeatExceptions = wearRepeatExceptions.map { it.toRepeatException() },
                teacher = subjectName,
            )
        } else {
            // Other events get both repeat exceptions and invitees; only this branch queries
            // InviteeRepository.
            val wearRepeatExceptions =
                repeatExceptionRepository.getRepeatExceptions(wearEvent.eventId)
            val wearInvitees =
                inviteeRepository.getWearInvitees(wearEvent.eventId)

            wearEvent.toEvent(
                invitees = wearInvitees.map { it.toInvitee() },
                repeatExceptions = wearRepeatExceptions.map { it.toRepeatException() },
            )
        }
    }

    companion object {

        /**
         * This is the ErrorLogger given to the base class. It converts the exception with
         * toMobileDataLoadFail before handing it to WearSyncErrorLogger.
         */
        private fun logSyncError(it: Exception) {
            WearSyncErrorLogger.logError(it.toMobileDataLoadFail())
        }
    }
}
