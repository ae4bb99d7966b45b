/*
 * Implementers write the four log methods and isDebugEnabled. info, debug, warn and error are
 * default methods that forward to them with the throwable made optional.
 */
package com.nhn.android.promotionbanner.core.logging

/**
 * PromotionBanner 라이브러리의 로깅을 처리하는 인터페이스
 * 외부 라이브러리에서 자신의 로깅 시스템에 맞게 구현하여 사용할 수 있습니다.
 */
interface PromotionBannerLogger {
    /**
     * Nothing in this interface checks this flag before logDebug runs.
     */
    fun isDebugEnabled(): Boolean

    fun logInfo(tag: String, message: String, throwable: Throwable?)

    fun logDebug(tag: String, message: String, throwable: Throwable?)

    fun logWarning(tag: String, message: String, throwable: Throwable?)

    fun logError(tag: String, message: String, throwable: Throwable?)

    fun info(tag: String, message: String, throwable: Throwable? = null) = logInfo(tag, message, throwable)

    fun debug(tag: String, message: String, throwable: Throwable? = null) = logDebug(tag, message, throwable)

    fun warn(tag: String, message: String, throwable: Throwable? = null) = logWarning(tag, message, throwable)

    fun error(tag: String, message: String, throwable: Throwable? = null) = logError(tag, message, throwable)
}
