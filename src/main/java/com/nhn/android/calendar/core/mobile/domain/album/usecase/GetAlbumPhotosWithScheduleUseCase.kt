/*
 * Observes photos within a date range, paired with their schedules, for the given calendars.
 * Params go straight to the repository, so this differs from the plain photo use case only in the
 * repository method it calls and the element type.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumPhotoRepository
import com.nhn.android.calendar.core.mobile.model.album.PhotoWithSchedule
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAlbumPhotosWithScheduleUseCase @Inject constructor(
    private val repository: AlbumPhotoRepository,
) : FlowUseCase<GetAlbumPhotosWithScheduleUseCase.Params, List<PhotoWithSchedule>>() {

    data class Params(
        val dates: LocalDateRange,
        val calendarIds: List<Long>,
    )

    override fun createFlow(parameters: Params): Flow<List<PhotoWithSchedule>> {
        /**
         * No mapping is applied, so the contents and timing of each emission are set by the
         * repository.
         */
        return repository.observePhotosWithSchedule(parameters.dates, parameters.calendarIds)
    }
}
