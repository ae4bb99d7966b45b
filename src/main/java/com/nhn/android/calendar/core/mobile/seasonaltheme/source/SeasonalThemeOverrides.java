package com.nhn.android.calendar.core.mobile.seasonaltheme.source;

import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeSlot;

import org.jetbrains.annotations.Nullable;

/**
 * 계절 테마 슬롯 오버라이드.
 */
public interface SeasonalThemeOverrides {

    /** 오버라이드된 계절 슬롯. 미설정이면 null. */
    @Nullable
    SeasonalThemeSlot getSlot();

    /**
     * Passing null clears the override, matching getSlot's null for unset.
     */
    void setSlot(@Nullable final SeasonalThemeSlot slot);
}
