/*
 * Wraps a lookup of one calendar by its path in a Flow. flowByPath packs the path into Parameter
 * and passes it to the inherited execute. createFlow builds a cold flow that asks the repository
 * once, emits that single result, which is null when no calendar matches, and then completes.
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

class GetFlowableCalendarByPathUseCase @Inject constructor(
    private val repository: CalendarRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : FlowUseCase<GetFlowableCalendarByPathUseCase.Parameter, CalendarResource?>() {

    override fun createFlow(parameters: Parameter): Flow<CalendarResource?> {
        // The block runs again on each collection. flowOn below moves it onto the injected IO
        // dispatcher, while the collector keeps its own context.
        return flow {
            val result = loadCalendar(parameter = parameters)
            emit(result)
        }.flowOn(dispatcher)
    }

    private suspend fun loadCalendar(parameter: Parameter): CalendarResource? {
        return repository.findCalendarByPath(parameter.calendarPath)
    }

    fun flowByPath(calendarPath: String): Flow<CalendarResource?> {
        return execute(Parameter(calendarPath = calendarPath))
    }

    data class Parameter(val calendarPath: String)
}
