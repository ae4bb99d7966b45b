/*
 * Each call forwards straight to the store's reloadCached, adding no arguments, filtering or
 * result.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import javax.inject.Inject

/** 캐시된 달들의 포토 일정을 재로드합니다. */
class ReloadAlbumSchedulesUseCase @Inject constructor(
    private val store: AlbumScheduleStore,
) {
    suspend operator fun invoke() {
        store.reloadCached()
    }
}
