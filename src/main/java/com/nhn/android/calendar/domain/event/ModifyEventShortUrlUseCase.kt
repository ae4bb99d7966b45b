/*
 * Stores a short URL for an event by passing the event id and the URL to
 * ScheduleBO.updateShortUrl. modifyShortUrl packs its two arguments into Parameters and hands them
 * to the base class invoke, so callers get a Result that carries only Unit.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ModifyEventShortUrlUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val scheduleBO: ScheduleBO,
) : CoroutinesUseCase<ModifyEventShortUrlUseCase.Parameters, Unit>(dispatcher) {

    /**
     * Nothing is read back after the update, so the Result from modifyShortUrl shows whether the
     * call finished, not what was stored.
     */
    override suspend fun execute(parameters: Parameters) {
        // Uses a fresh ScheduleBO rather than the injected one
        val scheduleBO = ScheduleBO()
        scheduleBO.updateShortUrl(parameters.eventId, parameters.shortUrl)
    }

    data class Parameters(
        val eventId: Long,
        val shortUrl: String,
    )

    suspend fun modifyShortUrl(eventId: Long, shortUrl: String): Result<Unit> {
        return invoke(Parameters(eventId = eventId, shortUrl = shortUrl))
    }

}
