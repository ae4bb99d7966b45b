/*
 * Exposes the app-wide seasonal theme state and its overrides store through Hilt, so code outside
 * injection can fetch both from the singleton component.
 */
package com.nhn.android.calendar.core.mobile.seasonaltheme;

import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeOverrides;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * 시즌 테마 QA 패널용 SingletonComponent 진입점.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SeasonalThemeQaEntryPoint {

    @NotNull
    SeasonalThemeState getSeasonalThemeState();

    @NotNull
    SeasonalThemeOverrides getSeasonalThemeOverrides();
}
