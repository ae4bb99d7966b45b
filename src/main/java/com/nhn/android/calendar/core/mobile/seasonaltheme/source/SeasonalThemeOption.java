package com.nhn.android.calendar.core.mobile.seasonaltheme.source;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * 계절 테마 전역 사용 여부 토글.
 */
public interface SeasonalThemeOption {

    /** 사용 여부 StateFlow. */
    @NotNull
    StateFlow<Boolean> getEnabledFlow();

    /**
     * Sets the global seasonal theme toggle that getEnabledFlow exposes.
     */
    void setEnabled(final boolean enabled);
}
