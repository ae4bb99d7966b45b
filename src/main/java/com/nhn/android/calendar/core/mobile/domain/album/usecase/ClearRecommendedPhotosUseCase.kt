/*
 * Passes the request to clear recommended photos straight to the shared album schedule store.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import javax.inject.Inject

class ClearRecommendedPhotosUseCase @Inject constructor(
    private val store: AlbumScheduleStore,
) {
    suspend fun clearRecommendedPhotos() {
        store.clearRecommendedPhotos()
    }
}
