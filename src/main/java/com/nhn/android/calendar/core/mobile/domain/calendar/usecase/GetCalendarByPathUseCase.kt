/*
 * Looks up a calendar by its path through the repository, with the IO dispatcher handed to the
 * base use case; the value is null when the repository finds nothing.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

internal class GetCalendarByPathUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetCalendarByPathUseCase.Parameter, CalendarResource?>(dispatcher) {

    override suspend fun execute(parameter: Parameter): CalendarResource? {
        return calendarRepository.findCalendarByPath(parameter.calendarPath)
    }
    /**
     * Wraps the path in a Parameter and goes through the base invoke, so callers get a Result
     * rather than the bare calendar.
     */
    suspend fun getCalendarByPath(calendarPath: String): Result<CalendarResource?> {
        return invoke(Parameter(calendarPath))
    }

    data class Parameter(
        val calendarPath: String,
    )
}
