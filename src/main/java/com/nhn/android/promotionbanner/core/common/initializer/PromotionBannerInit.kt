/*
 * Copies the app's context, banner environment, identifiers and version into the PromotionBanner
 * singleton, which the rest of the SDK reads.
 */
package com.nhn.android.promotionbanner.core.common.initializer

import android.content.Context
import com.nhn.android.promotionbanner.PromotionBanner
import com.nhn.android.promotionbanner.core.common.PromotionBannerEnvType

/**
 * Sets up the promotion banner SDK once, at app start.
 */
object PromotionBannerInit {
    @JvmStatic
    fun initialize(
        context: Context,
        serviceReportId: String,
        promotionBannerEnvType: PromotionBannerEnvType,
        appVersion: String,
        screenReportId: String,
    ) {
        // Keeps the application context, since PromotionBanner holds it in a static object.
        PromotionBanner.appContext = context.applicationContext
        PromotionBanner.envType = promotionBannerEnvType
        // The service report id becomes the app code that getAppCode returns.
        PromotionBanner.appCode = serviceReportId
        PromotionBanner.appVersion = appVersion
        PromotionBanner.screenReportId = screenReportId
    }
}
