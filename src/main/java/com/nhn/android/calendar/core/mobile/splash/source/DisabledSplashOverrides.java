/*
 * Implements SplashOverrides as one shared instance that never holds a slot: reads always return
 * null and writes are dropped, so callers never see an override.
 */
package com.nhn.android.calendar.core.mobile.splash.source;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.splash.SplashSlot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 오버라이드를 저장하지 않는 구현. 항상 null을 반환하고 설정 요청은 무시한다.
 */
@StabilityInferred(parameters = 1)
public final class DisabledSplashOverrides implements SplashOverrides {

    @NotNull
    public static final DisabledSplashOverrides INSTANCE = new DisabledSplashOverrides();

    private DisabledSplashOverrides() {
        // Singleton
    }

    @Nullable
    @Override
    public SplashSlot getSlot() {
        return null;
    }

    /**
     * Discarding the argument keeps reads consistent, because setSlot followed by getSlot still
     * returns null.
     */
    @Override
    public void setSlot(@Nullable SplashSlot slot) {
        // no-op
    }
}
