/*
 * Delivers the member list of one calendar as a Flow. flowByCalendarId packs the id into Parameter
 * and passes it to the inherited execute. The flow from createFlow then reads the members from the
 * repository once per collection and emits that one list.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarMemberResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetFlowableCalendarMembersUseCase @Inject constructor(
    private val repository: CalendarRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : FlowUseCase<GetFlowableCalendarMembersUseCase.Parameter, List<CalendarMemberResource>>() {

    override fun createFlow(parameters: Parameter): Flow<List<CalendarMemberResource>> {
        // flowOn moves the repository read onto the IO dispatcher, and the list is emitted exactly
        // as the repository returns it, with no filtering or sorting here.
        return flow {
            val result = repository.getCalendarMembers(calendarId = parameters.calendarId)
            emit(result)
        }.flowOn(dispatcher)
    }

    fun flowByCalendarId(calendarId: Long): Flow<List<CalendarMemberResource>> {
        return execute(Parameter(calendarId = calendarId))
    }

    data class Parameter(val calendarId: Long)
}
