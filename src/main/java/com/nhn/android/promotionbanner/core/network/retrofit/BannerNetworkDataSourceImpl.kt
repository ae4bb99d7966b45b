/*
 * Fetches one banner of the given type from BannerApi and maps it to the Banner model. It logs the
 * request, calls the API with PromotionBanner's app code and version, converts the first list
 * item, then logs the result. A null response, null data or an empty list all yield Banner.EMPTY
 * rather than an error. Any exception is logged with the request values and rethrown.
 */
package com.nhn.android.promotionbanner.core.network.retrofit

import com.nhn.android.promotionbanner.PromotionBanner
import com.nhn.android.promotionbanner.core.logging.LoggingServiceLocator
import com.nhn.android.promotionbanner.core.model.Banner
import com.nhn.android.promotionbanner.core.network.BannerNetworkDataSource
import com.nhn.android.promotionbanner.core.network.di.NetworkServiceLocator
import com.nhn.android.promotionbanner.core.network.retrofit.api.BannerApi

/**
 * The default BannerApi comes from NetworkServiceLocator when the object is built; passing one in
 * replaces it.
 */
class BannerNetworkDataSourceImpl(
    private val bannerApi: BannerApi = NetworkServiceLocator.getBannerApi(),
) : BannerNetworkDataSource {
    override suspend fun fetchBanner(type: String): Banner {
        // This map only feeds the log messages; the API call below passes the same values by
        // position.
        val requestParams = mapOf(
            "serviceCode" to PromotionBanner.getAppCode(),
            "osType" to "android",
            "appVersion" to PromotionBanner.getAppVersion()
        )

        LoggingServiceLocator.logger.info("PromotionBanner_Net_Request", "Requesting banner - type: $type, params: $requestParams")

        return try {
            val response = bannerApi.getBannersByType(
                PromotionBanner.getAppCode(),
                type,
                "android",
                PromotionBanner.getAppVersion()
            )
            // Only the first DTO is used and any others are dropped; fields are passed by
            // position, so their order must match the Banner constructor.
            val banner = response?.data?.firstOrNull()?.let { dto ->
                Banner(
                    dto.sequenceNum,
                    dto.title,
                    dto.type,
                    dto.imageUrl,
                    dto.imageUrlForLightMode,
                    dto.imageUrlForDarkMode,
                    dto.backgroundImageUrl,
                    dto.backgroundColor,
                    dto.buttonColor,
                    dto.linkUrl,
                    dto.targetAppType,
                    dto.androidTargetVersionType,
                    dto.androidTargetVersion,
                    dto.bannerBlockOption,
                    dto.created
                )
            } ?: Banner.EMPTY

            LoggingServiceLocator.logger.info("PromotionBanner_Net_Response", "Banner response - type: $type, sequenceNum: ${banner.sequenceNum}, isEmpty: ${Banner.isEmpty(banner)}")

            banner
        } catch (e: Exception) {
            LoggingServiceLocator.logger.info("PromotionBanner_Net_Error", "Failed to fetch modal banner - params: $requestParams", e)
            // Rethrowing lets the caller see the original exception after it is logged.
            throw e
        }
    }
}
