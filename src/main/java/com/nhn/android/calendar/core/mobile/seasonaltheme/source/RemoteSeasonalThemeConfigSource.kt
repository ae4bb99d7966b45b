/*
 * Turns the remote config's seasonal theme flow into a hot StateFlow held in the application
 * scope, so readers always get a current value.
 */
package com.nhn.android.calendar.core.mobile.seasonaltheme.source

import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.config.model.SeasonalThemeConfig

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * 시즌 테마 정의([SeasonalThemeConfig])의 Remote Config 구현.
 *
 * [MobileRemoteConfig.seasonalThemeConfigFlow]를 관찰해 Flow로 노출한다.
 */
@Singleton
class RemoteSeasonalThemeConfigSource @Inject constructor(
    @ApplicationScope scope: CoroutineScope,
) : SeasonalThemeConfigSource {

    /**
     * Eagerly starts collecting at construction, seeded with the current config snapshot so value
     * is readable before the first emission; consecutive equal configs are not re-emitted.
     */
    override val configFlow: StateFlow<SeasonalThemeConfig> =
        MobileRemoteConfig.seasonalThemeConfigFlow
            .stateIn(scope, SharingStarted.Eagerly, MobileRemoteConfig.seasonalThemeConfig)
}
