/*
 * Hilt module in the singleton component that maps the splash interfaces to concrete classes: the
 * remote config source, the Compose symbol overlay, the platform system-splash exit and the Lottie
 * symbol loader. Splash overrides are chosen by build type. Real release builds get the disabled
 * overrides object, and every other build gets the SharedPreferences-backed one.
 */
package com.nhn.android.calendar.core.mobile.splash.di

import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.mobile.splash.PlatformSystemSplashExit
import com.nhn.android.calendar.core.mobile.splash.SystemSplashExit
import com.nhn.android.calendar.core.mobile.splash.source.DisabledSplashOverrides
import com.nhn.android.calendar.core.mobile.splash.source.PreferenceSplashOverrides
import com.nhn.android.calendar.core.mobile.splash.source.RemoteSplashConfigSource
import com.nhn.android.calendar.core.mobile.splash.source.SplashConfigSource
import com.nhn.android.calendar.core.mobile.splash.source.SplashOverrides
import com.nhn.android.calendar.core.mobile.splash.symbol.ComposeSplashSymbolOverlay
import com.nhn.android.calendar.core.mobile.splash.symbol.LottieSplashSymbolLoader
import com.nhn.android.calendar.core.mobile.splash.symbol.SplashSymbolLoader
import com.nhn.android.calendar.core.mobile.splash.symbol.SplashSymbolOverlay
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider

@Module
@InstallIn(SingletonComponent::class)
interface SplashModule {

    @Binds
    fun bindConfigSource(source: RemoteSplashConfigSource): SplashConfigSource

    @Binds
    fun bindSymbolOverlay(overlay: ComposeSplashSymbolOverlay): SplashSymbolOverlay

    @Binds
    fun bindSystemSplashExit(exit: PlatformSystemSplashExit): SystemSplashExit

    @Binds
    fun bindSymbolLoader(loader: LottieSplashSymbolLoader): SplashSymbolLoader

    companion object {

        /**
         * Taking a Provider means PreferenceSplashOverrides is never constructed, and its
         * preferences file is never opened, in real release builds. There is no scope, so the
         * build check runs on every injection.
         */
        @Provides
        fun provideSplashOverrides(
            preference: Provider<PreferenceSplashOverrides>,
        ): SplashOverrides = if (AppBuildConfig.isRealRelease()) {
            DisabledSplashOverrides
        } else {
            preference.get()
        }
    }
}
