package com.nhn.android.calendar.core.mobile.seasonaltheme.source;

import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeSlot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 비활성 계절 테마 오버라이드 — 항상 미설정(null)만 돌려주고 쓰기는 무시한다.
 */
public final class DisabledSeasonalThemeOverrides implements SeasonalThemeOverrides {

    /**
     * Shared stateless instance; the private constructor below makes it the only one.
     */
    @NotNull
    public static final DisabledSeasonalThemeOverrides INSTANCE = new DisabledSeasonalThemeOverrides();

    private DisabledSeasonalThemeOverrides() {
    }

    /** 항상 미설정 — 시드 오버라이드가 적용되지 않는다. */
    @Override
    @Nullable
    public SeasonalThemeSlot getSlot() {
        return null;
    }

    /**
     * Discards the slot, so a later getSlot still returns null.
     */
    @Override
    public void setSlot(@Nullable final SeasonalThemeSlot slot) {
        // 저장하지 않는다
    }
}
