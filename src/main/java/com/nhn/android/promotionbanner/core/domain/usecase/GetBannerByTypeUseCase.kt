/*
 * Resolves a banner of a given type by fetching it from the repository and, unless the caller
 * turns the check off, replacing it with Banner.EMPTY when IsBannerBlockedUseCase reports its
 * sequence number as blocked. Both collaborators come from the service locator by default. Only
 * the checked outcomes are logged.
 */
package com.nhn.android.promotionbanner.core.domain.usecase

import com.nhn.android.promotionbanner.core.data.di.DataServiceLocator
import com.nhn.android.promotionbanner.core.domain.repository.BannerRepository
import com.nhn.android.promotionbanner.core.logging.LoggingServiceLocator
import com.nhn.android.promotionbanner.core.model.Banner

/**
 * 배너 타입을 기반으로 배너를 가져오는 UseCase
 *
 * 특정 타입의 배너를 가져오며,
 * 선택적으로 차단 여부를 확인합니다.
 */
internal class GetBannerByTypeUseCase(
    private val repository: BannerRepository = DataServiceLocator.getRepository(),
    private val isBannerBlocked: IsBannerBlockedUseCase = IsBannerBlockedUseCase()
) {
    suspend operator fun invoke(bannerType: String, checkBlocked: Boolean = true): Banner {
        val banner = repository.fetchBanner(bannerType)
        
        // An empty fetch returns Banner.EMPTY at once, with no block lookup and no log entry.
        if (Banner.isEmpty(banner)) {
            return Banner.EMPTY
        }

        // With checkBlocked false the fetched banner is returned as is, unlogged.
        if (!checkBlocked) {
            return banner
        }
        
        val sequenceNum = banner.sequenceNum
        val isBlocked = isBannerBlocked(sequenceNum)
        
        // A blocked banner becomes Banner.EMPTY, so callers cannot tell a blocked banner from a
        // missing one.
        return if (!isBlocked) {
            LoggingServiceLocator.logger.info(
                "PromotionBanner_UseCase",
                "GetBannerByTypeUseCase: Banner allowed - type: $bannerType, sequenceNum: $sequenceNum"
            )
            banner
        } else {
            LoggingServiceLocator.logger.info(
                "PromotionBanner_UseCase",
                "GetBannerByTypeUseCase: Banner blocked - type: $bannerType, sequenceNum: $sequenceNum"
            )
            Banner.EMPTY
        }
    }
}
