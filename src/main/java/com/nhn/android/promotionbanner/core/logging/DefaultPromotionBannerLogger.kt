/*
 * Sends the banner library's error, warning, info and debug messages to android.util.Log at the
 * matching level, passing the throwable only when one is given. Debug output and isDebugEnabled
 * both depend on one getter that reads PromotionBanner.envType again on every call, so debug
 * output follows the current environment.
 */
package com.nhn.android.promotionbanner.core.logging

import android.util.Log

import com.nhn.android.promotionbanner.PromotionBanner

/**
 * 기본 Android 로깅 구현체
 *
 * android.util.Log를 사용하여 로그를 출력합니다.
 * DEBUG 로그는 PromotionBanner 설정에서 디버그가 켜진 경우에만 출력됩니다.
 */
internal class DefaultPromotionBannerLogger : PromotionBannerLogger {

    private val isDebugConfigured: Boolean
        get() =
            try {
                PromotionBanner.envType
                    .isNonReal()
            } catch (e: Exception) {
                // If reading envType throws any Exception, debug is treated as off rather than the
                // exception reaching the caller.
                false
            }

    override fun logError(
        tag: String,
        message: String,
        throwable: Throwable?,
    ) {
        if (throwable != null) {
            Log.e(tag, message, throwable)
        } else {
            Log.e(tag, message)
        }
    }

    override fun logWarning(
        tag: String,
        message: String,
        throwable: Throwable?,
    ) {
        if (throwable != null) {
            Log.w(tag, message, throwable)
        } else {
            Log.w(tag, message)
        }
    }

    override fun logDebug(
        tag: String,
        message: String,
        throwable: Throwable?,
    ) {
        // Only debug messages are gated; error, warning and info messages are always logged.
        if (isDebugConfigured) {
            if (throwable != null) {
                Log.d(tag, message, throwable)
            } else {
                Log.d(tag, message)
            }
        }
    }

    override fun logInfo(
        tag: String,
        message: String,
        throwable: Throwable?,
    ) {
        if (throwable != null) {
            Log.i(tag, message, throwable)
        } else {
            Log.i(tag, message)
        }
    }

    override fun isDebugEnabled(): Boolean = isDebugConfigured
}
