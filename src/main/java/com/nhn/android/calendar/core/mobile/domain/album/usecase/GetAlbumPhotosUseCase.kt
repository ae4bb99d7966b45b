/*
 * Observes the photos dated within a range for a set of calendars. Each emission of the
 * repository's flow reaches the caller unchanged as a List of Photo.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumPhotoRepository
import com.nhn.android.calendar.core.mobile.model.album.Photo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAlbumPhotosUseCase @Inject constructor(
    private val repository: AlbumPhotoRepository,
) : FlowUseCase<GetAlbumPhotosUseCase.Params, List<Photo>>() {

    data class Params(
        val dates: LocalDateRange,
        val calendarIds: List<Long>,
    )

    override fun createFlow(parameters: Params): Flow<List<Photo>> {
        /**
         * Nothing here copies or filters the list, and an empty calendarIds list is passed on as
         * it is.
         */
        return repository.observePhotosInRange(parameters.dates, parameters.calendarIds)
    }
}
