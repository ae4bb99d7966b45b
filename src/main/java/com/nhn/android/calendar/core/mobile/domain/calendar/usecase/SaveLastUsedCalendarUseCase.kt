/*
 * Stores the last-used calendar id in ScheduleWritePreference, but only while remembering is
 * turned on. After storing, it may mark the recent-calendar tooltip as ready. That happens only
 * when the tooltip is neither ready nor already shown and the saved id differs from the
 * repository's default calendar id.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 마지막으로 사용한 캘린더 아이디를 변경한다.
 *
 * @see [com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference.setLastUsedCalendarId]
 */
class SaveLastUsedCalendarUseCase @Inject constructor(
    private val scheduleWritePreference: ScheduleWritePreference,
    private val calendarRepository: CalendarRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Long, Unit>(ioDispatcher) {

    override suspend fun execute(parameter: Long) = saveLastUsedCalendar(parameter)

    private suspend fun saveLastUsedCalendar(calendarId: Long) {
        // Ids of 0 or below are ignored. For example, 0 or -1 leave every preference untouched.
        if (calendarId <= DEFAULT_CALENDAR_ID) {
            return
        }

        // With remembering off, nothing is stored and the tooltip is never considered.
        if (!scheduleWritePreference.getRemembersLastUsedCalendar()) {
            return
        }

        scheduleWritePreference.setLastUsedCalendarId(calendarId)

        updateLastUsedCalendar(calendarId)
    }

    private fun updateLastUsedCalendar(calendarId: Long) {
        if (scheduleWritePreference.isRecentTooltipReady()) {
            return
        }

        if (scheduleWritePreference.isRecentTooltipShown()) {
            return
        }

        // Saving the default calendar's id leaves the tooltip alone. Saving any other id, say 42
        // when the default is 7, marks it ready.
        if (calendarId != calendarRepository.getDefaultCalendarId()) {
            scheduleWritePreference.setRecentTooltipReady()
        }
    }

    private companion object {
        private const val DEFAULT_CALENDAR_ID = 0L
    }
}
