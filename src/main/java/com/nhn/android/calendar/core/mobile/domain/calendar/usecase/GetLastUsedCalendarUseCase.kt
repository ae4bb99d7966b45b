/*
 * Chooses which calendar a new schedule is written to. The repository's writable calendar is the
 * default. The last used id stored in ScheduleWritePreference replaces it only when remembering is
 * on and that calendar exists, is not read-only and is visible.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.model.calendar.isReadOnly
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLastUsedCalendarUseCase @Inject constructor(
    private val repository: CalendarRepository,
    private val scheduleWritePreference: ScheduleWritePreference,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, CalendarResource?>(ioDispatcher) {

    override suspend fun execute(parameters: Unit): CalendarResource? {
        return getLastUsedCalendar()
    }

    @WorkerThread
    fun getLastUsedCalendar(): CalendarResource? {
        // Fetched up front because every fallback path returns it.
        val defaultCalendar = repository.getWritableCalendar()

        if (scheduleWritePreference.getRemembersLastUsedCalendar().not()) {
            return defaultCalendar
        }

        val lastUsedId = scheduleWritePreference.getLastUsedCalendarId()
        if (lastUsedId == NO_ID) {
            return defaultCalendar
        }

        val lastUsedCalendar = repository.getCalendarById(lastUsedId)
        if (lastUsedCalendar != null && lastUsedCalendar.isReadOnly().not()) {
            // A hidden but writable calendar gives the default this time without clearing the
            // stored id, so it can be chosen again once it becomes visible.
            return if (lastUsedCalendar.isVisible) lastUsedCalendar else defaultCalendar
        }

        // Reached only when the stored calendar is missing or read-only, for example stored id 42
        // that is now read-only: the stored id is cleared and the default is returned.
        scheduleWritePreference.clearLastUsedCalendar()

        return defaultCalendar
    }

    private companion object {
        private const val NO_ID = -1L
    }
}
