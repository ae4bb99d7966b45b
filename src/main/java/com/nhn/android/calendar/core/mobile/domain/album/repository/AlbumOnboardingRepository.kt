package com.nhn.android.calendar.core.mobile.domain.album.repository

import com.nhn.android.calendar.core.mobile.model.album.AlbumOnboardingHistory

/**
 * 앨범 온보딩 이력을 읽고 저장하는 repository Interface.
 */
interface AlbumOnboardingRepository {
    /** 사용자의 앨범 온보딩 이력을 조회한다. */
    suspend fun getOnboardingHistory(): AlbumOnboardingHistory

    /** 앨범 온보딩을 완료 상태로 저장한다. */
    suspend fun completeOnboarding()

    /** 앨범 온보딩을 건너뜀 상태로 저장한다. */
    suspend fun skipOnboarding()

    /** 사용자의 앨범 온보딩 이력을 초기화한다. */
    suspend fun resetOnboarding()
}
