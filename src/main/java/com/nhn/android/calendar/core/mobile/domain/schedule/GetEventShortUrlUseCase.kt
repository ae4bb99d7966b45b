/*
 * Passes an event id to the schedule repository and returns the event UID it looks up, run on the
 * IO dispatcher by the coroutine use-case base.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

internal class GetEventShortUrlUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    @IoDispatcher
    dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Long, String?>(dispatcher) {

    override suspend fun execute(parameter: Long): String? {
        return fetchShortUrl(parameter)
    }

    /**
     * Returns the repository's getEventUid result as is, so a null from the repository reaches the
     * caller unchanged.
     */
    protected suspend fun fetchShortUrl(eventId: Long): String? {
        return scheduleRepository.getEventUid(eventId)
    }
}
