package com.nhn.android.calendar.core.mobile.domain.album.usecase

import java.time.YearMonth
import javax.inject.Inject

/**
 * 해당 월의 포토 일정을 [AlbumScheduleStore] 에 로드하고,
 * 이어서 [EnsureRecommendedPhotosUseCase] 로 해당 월의 추천 대표사진 계산을 트리거합니다.
 */
class LoadAlbumAttachMonthUseCase @Inject constructor(
    private val store: AlbumScheduleStore,
    private val ensureRecommendedPhotos: EnsureRecommendedPhotosUseCase,
) {
    suspend operator fun invoke(yearMonth: YearMonth) {
        store.loadForAttach(yearMonth)
        // Runs only after loadForAttach returns; an exception from loading skips the
        // recommendation step.
        ensureRecommendedPhotos.ensure(yearMonth)
    }
}
