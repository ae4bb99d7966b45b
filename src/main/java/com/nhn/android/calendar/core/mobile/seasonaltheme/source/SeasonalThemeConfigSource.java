package com.nhn.android.calendar.core.mobile.seasonaltheme.source;

import com.nhn.android.calendar.core.mobile.config.model.SeasonalThemeConfig;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * 계절 테마 설정을 StateFlow로 공급한다.
 */
public interface SeasonalThemeConfigSource {

    /** 계절 테마 설정 StateFlow. */
    @NotNull
    StateFlow<SeasonalThemeConfig> getConfigFlow();
}
