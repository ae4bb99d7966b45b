/*
 * Picks a habit to brief on today. execute first requires a calendar from the calendar repository
 * and checks it against the app's selected-calendar state. It then loads today's sorted events of
 * that calendar, keeps schedule resources that pass isCompletedForResource, and maps the first one
 * to a BriefingHabit with its completion percent. Both the filter and the rate read completion
 * info from the habit repository, so a returned habit costs at least two lookups. Null means no
 * calendar, a non-habit selection or no matching event.
 */
package com.nhn.android.calendar.domain.briefing

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendar
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler
import com.nhn.android.calendar.core.mobile.data.loader.ScheduleUiResourceLoader
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.ui.model.getContentText

internal class GetBriefingHabitUseCase(
    private val scheduleUiResourceLoader: ScheduleUiResourceLoader,
    private val habitRepository: HabitRepository,
    private val calendarRepository: CalendarRepository,
    private val selectedCalendarHandler: SelectedCalendarHandler,
) : UseCase<Unit, BriefingHabit?>() {

    override fun execute(parameters: Unit): BriefingHabit? {
        // No calendar from the repository means there is nothing to brief.
        val habitCalendar = calendarRepository.getSelectedCalendar() ?: return null
        val selectedCalendar = selectedCalendarHandler.getSelectedCalendar().value

        if (!isHabitCalendarSelected(habitCalendar, selectedCalendar)) {
            return null
        }

        val period = DatetimeRange.ofToday()
        val calendarIds = arrayListOf(habitCalendar.calendarId)
        // Loading order matters: the first passing event in sorted order is the one reported.
        return scheduleUiResourceLoader.loadSortedEventsForCalendars(period, calendarIds)
            .asSequence()
            .filter { it is ScheduleUIResource && isCompletedForResource(it) }
            .map {
                BriefingHabit(
                    habitId = it.key,
                    content = it.getContentText(),
                    completionRate = completionRate(it.key),
                )
            }.firstOrNull()
    }

    /**
     * When a calendar is selected it must be of HABIT type; when no selection exists, the
     * repository calendar's own visibility decides.
     */
    private fun isHabitCalendarSelected(resource: CalendarResource, calendar: SelectedCalendar?): Boolean =
        if (calendar != null) calendar.calendarType == CalendarType.HABIT else resource.isVisible

    /** Completed recurrences in percent of all recurrences; 0 when the habit has none. */
    private fun completionRate(eventId: Long): Int =
        habitRepository.getCompletionInfo(eventId)?.let { info ->
            if (info.totalRecurrenceCount > 0) info.completionCount * 100 / info.totalRecurrenceCount else 0
        } ?: 0

    /**
     * Returns false when the habit has no completion info or the resource has no start time.
     * Otherwise it gives the isUncompletedRecurrence answer for the event code and the start as a
     * local date-time.
     */
    @VisibleForTesting
    fun isCompletedForResource(resource: ScheduleUIResource): Boolean =
        habitRepository.getCompletionInfo(resource.key)?.run {
            val startTime = resource.start?.toLocalDateTime() ?: return false
            isUncompletedRecurrence(resource.eventCode, startTime)
        } ?: false

    /**
     * Wraps execute with Unit through the base class's invokeSafely, so failures come back inside
     * the Result. It runs off the main thread because repositories are queried.
     */
    @WorkerThread
    fun loadCurrentHabit(): Result<BriefingHabit?> = invokeSafely(Unit)
}
