/*
 * Stores the chosen album base month in the schedule store first, then passes that same month to
 * the recommended-photos use case's ensure call.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import java.time.YearMonth

import javax.inject.Inject

class SetAlbumBaseMonthUseCase @Inject constructor(
    private val store: AlbumScheduleStore,
    private val ensureRecommendedPhotos: EnsureRecommendedPhotosUseCase,
) {
    suspend fun setBaseMonth(yearMonth: YearMonth) {
        store.setBaseMonth(yearMonth)
        ensureRecommendedPhotos.ensure(yearMonth)
    }
}
