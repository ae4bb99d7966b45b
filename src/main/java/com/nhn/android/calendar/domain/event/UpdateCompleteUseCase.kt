/*
 * Sets or clears the completed flag of an event through ScheduleRepository.updateComplete and
 * returns the Long that the repository gives back. updateComplete builds a Parameter from its
 * arguments and sends it through the base class invoke, so callers receive that Long wrapped in a
 * Result. execute passes the fields to the repository in a fixed order: eventId, isComplete,
 * exceptionDateTime, syncType.
 */
package com.nhn.android.calendar.domain.event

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
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<UpdateCompleteUseCase.Parameter, Long>(coroutineDispatcher = ioDispatcher) {

    override suspend fun execute(parameter: Parameter): Long {
        return repository.updateComplete(
            parameter.eventId, parameter.isComplete, parameter.exceptionDateTime, parameter.syncType,
        )
    }

    /**
     * exceptionDateTime is required and is forwarded unchanged. syncType is PARTIAL when the
     * caller leaves it out.
     */
    data class Parameter(
        val eventId: Long,
        val isComplete: Boolean,
        val exceptionDateTime: Datetime,
        val syncType: SyncType = SyncType.PARTIAL,
    )

    /**
     * This has the same PARTIAL default as Parameter, so leaving out syncType here or there gives
     * the same sync type.
     */
    suspend fun updateComplete(
        eventId: Long, isComplete: Boolean, exceptionDateTime: Datetime,
        syncType: SyncType = SyncType.PARTIAL,
    ): Result<Long> {
        return invoke(
            Parameter(eventId, isComplete, exceptionDateTime,syncType),
        )
    }
}
