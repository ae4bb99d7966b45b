package com.nhn.android.promotionbanner.core.designsystem.theme;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 프로모션 배너 라이브러리의 테마 관리를 위한 매니저 클래스입니다.
 * 싱글톤 패턴을 사용하여 전역적으로 테마 상태를 관리합니다.
 */
@StabilityInferred(parameters = 0)
public final class ThemeManager {
    public static final int stability = 8;

    @NotNull
    public static final ThemeManager INSTANCE = new ThemeManager();

    /**
     * Volatile, so a value written on one thread is seen by readers on other threads. It stays
     * false until setDark is called.
     */
    private static volatile boolean dark;

    private ThemeManager() {
    }

    public final boolean getDark() {
        return dark;
    }

    public final void setDark(boolean isDark) {
        dark = isDark;
    }
}
