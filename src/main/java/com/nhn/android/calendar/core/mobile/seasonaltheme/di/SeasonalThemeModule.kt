/*
 * Hilt bindings for the seasonal theme sources in the app-wide singleton component: the option and
 * config source interfaces map straight to their preference and remote implementations, while the
 * overrides implementation is chosen by build type.
 */
package com.nhn.android.calendar.core.mobile.seasonaltheme.di

import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.DisabledSeasonalThemeOverrides
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.PreferenceSeasonalThemeOption
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.PreferenceSeasonalThemeOverrides
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.RemoteSeasonalThemeConfigSource
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeConfigSource
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeOption
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeOverrides

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Provider

@Module
@InstallIn(SingletonComponent::class)
interface SeasonalThemeModule {

    @Binds
    fun bindOption(option: PreferenceSeasonalThemeOption): SeasonalThemeOption

    @Binds
    fun bindConfigSource(source: RemoteSeasonalThemeConfigSource): SeasonalThemeConfigSource

    // 정식 릴리스에서는 강제 슬롯 오버라이드를 쓰지 않는다
    companion object {
        /**
         * The Provider delays building the preference overrides, so a real release never
         * constructs them or opens their preferences file; only non-release builds call get().
         */
        @Provides
        fun provideSeasonalThemeOverrides(
            preference: Provider<PreferenceSeasonalThemeOverrides>,
        ): SeasonalThemeOverrides = if (AppBuildConfig.isRealRelease()) {
            // Real releases receive the disabled object, so any forced slot stored in preferences
            // is never read there.
            DisabledSeasonalThemeOverrides
        } else {
            preference.get()
        }
    }
}
