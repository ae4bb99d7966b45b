/*
 * Updates an event through the schedule repository as a coroutine use case, passing the injected
 * IO dispatcher to CoroutinesUseCase. updateShortUrl packs eventId and shortUrl into Parameters
 * and calls invoke. execute then passes both values to scheduleRepository.renameSchedule.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ModifyEventShortUrlUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<ModifyEventShortUrlUseCase.Parameters, Unit>(dispatcher) {

    override suspend fun execute(parameters: Parameters) {
        scheduleRepository.renameSchedule(parameters.eventId, parameters.shortUrl)
    }

    /**
     * Lets callers pass the two values directly instead of building Parameters themselves.
     */
    suspend fun updateShortUrl(eventId: Long, shortUrl: String): Result<Unit> {
        return invoke(Parameters(eventId, shortUrl))
    }

    data class Parameters(
        val eventId: Long,
        val shortUrl: String,
    )
}
