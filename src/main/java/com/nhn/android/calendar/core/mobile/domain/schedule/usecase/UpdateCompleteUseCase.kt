/*
 * Marks a schedule event as completed or not completed through ScheduleRepository, running on the
 * injected IO dispatcher through the CoroutinesUseCase base. Callers use updateComplete, which
 * packs its arguments into a Parameter and hands it to invoke. Execute then unpacks the fields one
 * to one into modifyCompleteSchedule and passes back the Long it returns.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.datetime.Datetime

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class UpdateCompleteUseCase @Inject constructor(
    private val repository: ScheduleRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<UpdateCompleteUseCase.Parameter, Long>(ioDispatcher) {

    /**
     * exceptionDateTime is forwarded to the repository as is; the Long result is
     * returned as is.
     */
    override suspend fun execute(parameter: Parameter): Long {
        return repository.modifyCompleteSchedule(
            eventId = parameter.eventId,
            completed = parameter.isComplete,
            exceptionDateTime = parameter.exceptionDateTime,
            syncType = parameter.syncType,
        )
    }

    /**
     * Returns the base class's Result wrapping the repository's Long; leaving out syncType sends
     * SyncType.PARTIAL.
     */
    suspend fun updateComplete(
        eventId: Long,
        isComplete: Boolean,
        exceptionDateTime: Datetime,
        syncType: SyncType = SyncType.PARTIAL
    ): Result<Long> = invoke(
        Parameter(
            eventId = eventId,
            isComplete = isComplete,
            exceptionDateTime = exceptionDateTime,
            syncType = syncType,
        )
    )

    /**
     * Holds one completion change; isComplete becomes the repository's completed argument, and
     * syncType repeats updateComplete's PARTIAL default so both entry points agree.
     */
    data class Parameter(
        val eventId: Long,
        val isComplete: Boolean,
        val exceptionDateTime: Datetime,
        val syncType: SyncType = SyncType.PARTIAL,
    )
}
