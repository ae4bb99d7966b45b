/*
 * Contract for pluggable logging: an implementation reports whether debug output is on and
 * receives a tag, a message and an optional throwable at four levels. DefaultImpls gives static
 * helpers that fill in an omitted throwable and forward to the matching level method.
 */
package com.nhn.android.promotionbanner.core.logging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * PromotionBanner 라이브러리의 로깅을 처리하는 인터페이스
 * 외부 라이브러리에서 자신의 로깅 시스템에 맞게 구현하여 사용할 수 있습니다.
 */
public interface PromotionBannerLogger {
    /**
     * Nothing in DefaultImpls checks this flag, so debug forwards to logDebug whatever it returns.
     */
    boolean isDebugEnabled();

    void logInfo(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);

    void logDebug(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);

    void logWarning(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);

    void logError(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);

    final class DefaultImpls {

        public static void info(PromotionBannerLogger logger, String tag,
                String message, Throwable throwable,
                int mask, Object handler) {

            // A non-null handler is rejected with UnsupportedOperationException before anything is
            // logged.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: info");
            }
            // When mask has the 4 bit set, the throwable is dropped: mask 4 logs with null even if
            // a throwable was passed, while mask 0 passes it through.
            if ((mask & 4) != 0) {
                throwable = null;
            }
            logger.logInfo(tag, message, throwable);
        }

        public static void debug(PromotionBannerLogger logger, String tag,
                String message, Throwable throwable,
                int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: debug");
            }
            if ((mask & 4) != 0) {
                throwable = null;
            }
            logger.logDebug(tag, message, throwable);
        }

        /**
         * Named warn but forwards to logWarning; the same mask and handler rules apply.
         */
        public static void warn(PromotionBannerLogger logger, String tag,
                String message, Throwable throwable,
                int mask, Object handler) {

            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: warn");
            }
            if ((mask & 4) != 0) {
                throwable = null;
            }
            logger.logWarning(tag, message, throwable);
        }


        /**
         * Forwards to logError under the same rules, and this helper does not check isDebugEnabled
         * either.
         */
        public static void error(PromotionBannerLogger logger, String tag,
                String message, Throwable throwable,
                int mask, Object handler) {

            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: error");
            }
            if ((mask & 4) != 0) {
                throwable = null;
            }
            logger.logError(tag, message, throwable);
        }
    }
}
