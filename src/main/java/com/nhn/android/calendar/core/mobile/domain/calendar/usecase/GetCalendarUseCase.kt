/*
 * Fetches a calendar by id and can fall back to the repository's writable calendar when the id
 * matches nothing; getCalendar wraps both arguments and goes through the base invoke, returning a
 * Result.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetCalendarUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetCalendarUseCase.Parameter, CalendarResource?>(ioDispatcher) {
    override suspend fun execute(parameter: Parameter): CalendarResource? {
        return calendarRepository.getCalendarById(
            calendarId = parameter.calendarId,
        ).let { calendar ->
            if (calendar == null && parameter.isEmptyOrDefault) {
                calendarRepository.getWritableCalendar()
            } else {
                calendar
            }
        }
    }

    suspend fun getCalendar(
        calendarId: Long,
        isEmptyOrDefault: Boolean = false,
    ): Result<CalendarResource?> {
        return invoke(Parameter(calendarId, isEmptyOrDefault))
    }

    data class Parameter(
        val calendarId: Long,
        val isEmptyOrDefault: Boolean,
    )
}
