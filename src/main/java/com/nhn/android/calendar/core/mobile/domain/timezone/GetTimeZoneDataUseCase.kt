/*
 * Builds a TimeZoneData for a given ZoneId by pairing the zone with the view info that the
 * repository returns for the zone's id string.
 */
package com.nhn.android.calendar.core.mobile.domain.timezone

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetTimeZoneDataUseCase @Inject constructor(
    private val repository: TimeZoneRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<ZoneId, TimeZoneData>(ioDispatcher) {

    /**
     * Runs the lookup with withContext on the injected IO dispatcher. The repository is queried
     * with ZoneId.id, so ZoneId.of("Asia/Seoul") passes "Asia/Seoul". A null result is kept as a
     * null tzInfo.
     */
    override suspend fun execute(parameters: ZoneId): TimeZoneData = withContext(ioDispatcher) {
        TimeZoneData(
            zoneId = parameters,
            tzInfo = repository.getTimeZone(parameters.id),
        )
    }
}
