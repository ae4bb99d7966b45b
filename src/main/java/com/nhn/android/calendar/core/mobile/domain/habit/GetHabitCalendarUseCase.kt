/*
 * Provides the calendar that habits use by reading the repository's currently selected calendar on
 * the IO dispatcher. Callers go through getHabitCalendar, which runs execute through the base
 * class invoke and gets back a Result instead of the bare CalendarResource.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetHabitCalendarUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : CoroutinesUseCase<Unit, CalendarResource>(dispatcher) {
    /**
     * Result comes straight from getSelectedCalendar, with no habit-specific filtering; no selected
     * calendar fails the call.
     */
    override suspend fun execute(parameter: Unit): CalendarResource {
        return checkNotNull(calendarRepository.getSelectedCalendar())
    }

    /**
     * Passes Unit because execute takes no input; this is the only entry point declared here.
     */
    suspend fun getHabitCalendar(): Result<CalendarResource> {
        return invoke(Unit)
    }
}
