/*
 * Fetches the banner of the fixed FLEX type and returns Banner.EMPTY when none is found or when
 * the repository marks its sequence number as blocked.
 */
package com.nhn.android.promotionbanner.core.domain.usecase

import com.nhn.android.promotionbanner.core.data.di.DataServiceLocator
import com.nhn.android.promotionbanner.core.domain.repository.BannerRepository
import com.nhn.android.promotionbanner.core.model.Banner

/**
 * FLEX 배너를 가져오는 UseCase
 *
 * 비즈니스 규칙:
 * 1. FLEX 타입 배너를 가져옴
 * 2. 차단 여부 확인
 */
internal class GetFlexBannerUseCase(
    private val repository: BannerRepository = DataServiceLocator.getRepository()
) {
    companion object {
        private const val BANNER_TYPE_FLEX = "FLEX"
    }
    
    suspend operator fun invoke(): Banner {
        val banner = repository.fetchBanner(BANNER_TYPE_FLEX)
        if (Banner.isEmpty(banner)) return Banner.EMPTY
        // The block check goes to the repository directly rather than through
        // IsBannerBlockedUseCase, and nothing is logged here.
        return if (repository.isBlocked(banner.sequenceNum)) Banner.EMPTY else banner
    }
}
