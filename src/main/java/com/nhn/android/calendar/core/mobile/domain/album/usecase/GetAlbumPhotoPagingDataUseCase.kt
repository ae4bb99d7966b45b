/*
 * Exposes paged photos for the chosen calendar ids as a flow use case backed by the repository.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import androidx.paging.PagingData
import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumPhotoRepository
import com.nhn.android.calendar.core.mobile.model.album.Photo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * 선택한 달력 id들 사진들의 페이징 데이터를 관찰한다.
 */
class GetAlbumPhotoPagingDataUseCase @Inject constructor(
    private val repository: AlbumPhotoRepository,
) : FlowUseCase<GetAlbumPhotoPagingDataUseCase.Params, PagingData<Photo>>() {

    /**
     * initialPhotoIndex defaults to null when no start position is given, and both fields go to
     * the repository as they are.
     */
    data class Params(
        val calendarIds: List<Long>,
        val initialPhotoIndex: Int? = null,
    )

    override fun createFlow(parameters: Params): Flow<PagingData<Photo>> {
        /**
         * Arguments keep the repository's order: ids first, then the index.
         */
        return repository.getPhotoPagingData(
            parameters.calendarIds,
            parameters.initialPhotoIndex,
        )
    }
}
