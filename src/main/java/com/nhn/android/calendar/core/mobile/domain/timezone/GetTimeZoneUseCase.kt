/*
 * Looks up time zone view info by a zone id string and returns the repository result unchanged,
 * which may be null.
 */
package com.nhn.android.calendar.core.mobile.domain.timezone

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetTimeZoneUseCase @Inject constructor(
    private val repository: TimeZoneRepository,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<String, TimeZoneViewInfo?>(ioDispatcher) {
    /**
     * There is no extra context switch here. The string goes straight to the repository, and the
     * dispatcher is only handed to the base class.
     */
    override suspend fun execute(parameters: String): TimeZoneViewInfo? {
        return repository.getTimeZone(parameters)
    }
}
