/*
 * Exposes the repository's observed calendar list as a Flow of CalendarResource, with the upstream
 * work moved onto the injected IO dispatcher. The use case takes no input, so invoke() passes Unit
 * to the base class's execute.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetDiaryCalendarFlowUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, CalendarResource>() {

    override fun createFlow(parameters: Unit): Flow<CalendarResource> {
        // flowOn moves only the repository's upstream emissions onto the dispatcher; collectors
        // still receive values in their own context.
        return calendarRepository.observeCalendarList().flowOn(dispatcher)
    }

    operator fun invoke(): Flow<CalendarResource> {
        return execute(Unit)
    }
}
