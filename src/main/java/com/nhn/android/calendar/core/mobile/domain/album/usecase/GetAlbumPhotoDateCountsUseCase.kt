/*
 * Exposes the repository's per-date photo counts for a list of calendar ids as a flow use case.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumPhotoRepository
import com.nhn.android.calendar.core.mobile.model.album.PhotoDateCount
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * 선택한 달력 id들 사진의 날짜별 개수를 관찰한다.
 */
class GetAlbumPhotoDateCountsUseCase @Inject constructor(
    private val repository: AlbumPhotoRepository,
) : FlowUseCase<List<Long>, List<PhotoDateCount>>() {
    override fun createFlow(parameters: List<Long>): Flow<List<PhotoDateCount>> {
        // The ids pass through unchanged, so empty or duplicate ids are handled however the
        // repository handles them.
        return repository.observePhotoDateCounts(parameters)
    }
}
