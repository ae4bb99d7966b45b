/*
 * Supplies a paged stream of photos paired with their schedules for the given calendars, starting
 * at a given index. The use case does no filtering or mapping of its own and only hands its Params
 * to the repository.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import androidx.paging.PagingData
import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumPhotoRepository
import com.nhn.android.calendar.core.mobile.model.album.PhotoWithSchedule
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAlbumPhotoWithSchedulePagingDataUseCase @Inject constructor(
    private val repository: AlbumPhotoRepository,
) : FlowUseCase<GetAlbumPhotoWithSchedulePagingDataUseCase.Params, PagingData<PhotoWithSchedule>>() {

    data class Params(
        val calendarIds: List<Long>,
        val startIndex: Int,
    )

    override fun createFlow(parameters: Params): Flow<PagingData<PhotoWithSchedule>> {
        /**
         * Both fields pass through unchanged, so how startIndex is read is decided by the
         * repository.
         */
        return repository.getPhotoPagingDataWithSchedule(parameters.calendarIds, parameters.startIndex)
    }
}
