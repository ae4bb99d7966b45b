/*
 * Provides the calendar for an id as a Flow whose value is never null. flowByCalendarId packs the
 * id into Parameter for the inherited execute. createFlow emits one value from
 * findOrCreateCalendar on the IO dispatcher, and that helper falls back to a freshly built default
 * resource.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetFlowableCalendarUseCase @Inject constructor(
    private val repository: CalendarRepository,
    private val newCalendarResourceUseCase: NewCalendarResourceUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : FlowUseCase<GetFlowableCalendarUseCase.Parameter, CalendarResource>() {

    override fun createFlow(parameters: Parameter): Flow<CalendarResource> {
        return flow {
            emit(findOrCreateCalendar(parameters))
        }.flowOn(dispatcher)
    }

    /**
     * When getCalendarById returns null, createDefault yields a new resource with calendarId -1
     * and a random color, so collectors cannot rely on the emitted id existing in the repository.
     */
    private fun findOrCreateCalendar(parameter: Parameter): CalendarResource {
        return repository.getCalendarById(calendarId = parameter.calendarId)
            ?: newCalendarResourceUseCase.createDefault()
    }

    fun flowByCalendarId(calendarId: Long): Flow<CalendarResource> {
        return execute(Parameter(calendarId = calendarId))
    }

    data class Parameter(val calendarId: Long)
}
