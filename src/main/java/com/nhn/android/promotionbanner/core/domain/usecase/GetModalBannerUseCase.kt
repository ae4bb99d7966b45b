package com.nhn.android.promotionbanner.core.domain.usecase

import com.nhn.android.promotionbanner.core.data.di.DataServiceLocator
import com.nhn.android.promotionbanner.core.domain.repository.BannerRepository
import com.nhn.android.promotionbanner.core.logging.LoggingServiceLocator
import com.nhn.android.promotionbanner.core.model.Banner

/**
 * Use case for retrieving Flex banner content.
 *
 * This use case retrieves Flex banners from the repository and determines
 * whether they should be shown based on their sequence number.
 *
 * @property bannerRepository Repository for banner data management
 *
 * @see GetFlexBannerUseCase
 */
@Deprecated(
    message = "Use GetFlexBannerUseCase instead",
    replaceWith = ReplaceWith("GetFlexBannerUseCase()")
)
class GetModalBannerUseCase(
    private val bannerRepository: BannerRepository = DataServiceLocator.getRepository()
) {
    companion object {
        private const val FLEX_TYPE = "FLEX"
    }

    /**
     * Retrieves a Flex banner if it is not blocked.
     *
     * This method:
     * - Fetches banner content from the repository
     * - Checks via its sequence number whether the banner is blocked
     * - Returns EMPTY banner if it is blocked
     *
     * @return Banner with content if it is allowed to display, Banner.EMPTY if blocked
     */
    suspend fun getBanner(): Banner {
        LoggingServiceLocator.logger.debug("PromotionBanner_UseCase", "GetModalBannerUseCase: Starting banner retrieval process")

        // Failures are not mapped to Banner.EMPTY. Any exception is logged and rethrown, so
        // callers must handle it. A CancellationException is also caught here, and rethrowing it
        // keeps coroutine cancellation working.
        return try {
            // Always requests the FLEX type, the same type GetFlexBannerUseCase covers.
            val banner = bannerRepository.fetchBanner(FLEX_TYPE)
            LoggingServiceLocator.logger.debug("PromotionBanner_UseCase", "GetModalBannerUseCase: Retrieved banner from repository - sequenceNum: ${banner.sequenceNum}")

            // Check if banner should be blocked or skipped
            val shouldSkip = bannerRepository.isBlocked(banner.sequenceNum)

            // Blocking is keyed by sequenceNum. A blocked banner yields Banner.EMPTY rather than
            // null, so callers test for EMPTY.
            if (!shouldSkip) {
                LoggingServiceLocator.logger.info("PromotionBanner_UseCase", "GetModalBannerUseCase: Banner is allowed to display - sequenceNum: ${banner.sequenceNum}")
                banner
            } else {
                LoggingServiceLocator.logger.info("PromotionBanner_UseCase", "GetModalBannerUseCase: Banner is blocked/skipped - sequenceNum: ${banner.sequenceNum}, returning empty banner")
                Banner.EMPTY
            }
        } catch (e: Exception) {
            LoggingServiceLocator.logger.debug("PromotionBanner_UseCase", "GetModalBannerUseCase: Failed to process banner", e)
            throw e
        }
    }
}
