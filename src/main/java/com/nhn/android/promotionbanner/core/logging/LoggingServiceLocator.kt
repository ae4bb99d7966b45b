package com.nhn.android.promotionbanner.core.logging

/**
 * The logger the SDK writes to: the one the app set, or the default logcat logger.
 */
object LoggingServiceLocator {
    private var customLogger: PromotionBannerLogger? = null

    val logger: PromotionBannerLogger
        get() = customLogger ?: DefaultPromotionBannerLogger()

    fun setLogger(logger: PromotionBannerLogger?) {
        customLogger = logger
    }

    fun clearLogger() {
        customLogger = null
    }
}
