package com.nhn.android.promotionbanner.core.logging;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * PromotionBannerLogger를 관리하는 서비스 로케이터
 * 외부에서 로거를 주입하거나 기본 로거를 제공
 */
@StabilityInferred(parameters = 0)
public final class LoggingServiceLocator {
    public static final int stability = 8;
    
    @NotNull
    public static final LoggingServiceLocator INSTANCE = new LoggingServiceLocator();
    
    private LoggingServiceLocator() {
    }
    
    /**
     * Null means the default logger is used.
     */
    @Nullable
    private static PromotionBannerLogger logger;
    
    @NotNull
    public final PromotionBannerLogger getLogger() {
        // 외부에서 로거가 설정되지 않은 경우 기본 로거 사용
        PromotionBannerLogger current = logger;
        // When no logger is set, each call builds a new default logger. Callers should not expect
        // the same instance twice.
        return current != null ? current : new DefaultPromotionBannerLogger();
    }

    /**
     * 외부에서 로거를 설정
     * @param logger 사용할 로거 구현체
     */
    public final void setLogger(@Nullable PromotionBannerLogger logger) {
        // Passing null has the same effect as calling clearLogger.
        LoggingServiceLocator.logger = logger;
    }
    
    /**
     * 로거 설정을 초기화
     */
    public final void clearLogger() {
        logger = null;
    }
}
