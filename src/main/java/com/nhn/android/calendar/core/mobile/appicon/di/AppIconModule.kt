/*
 * Hilt module in the singleton component that binds the app-icon config source, alias reader and
 * alias switcher interfaces to their implementations. It also chooses the overrides implementation
 * by build type, so real-release builds always get the disabled variant.
 */
package com.nhn.android.calendar.core.mobile.appicon.di

import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.mobile.appicon.launcher.LauncherAliasReader
import com.nhn.android.calendar.core.mobile.appicon.launcher.LauncherAliasSwitcher
import com.nhn.android.calendar.core.mobile.appicon.launcher.PackageManagerLauncherAliasReader
import com.nhn.android.calendar.core.mobile.appicon.launcher.PackageManagerLauncherAliasSwitcher
import com.nhn.android.calendar.core.mobile.appicon.source.AppIconConfigSource
import com.nhn.android.calendar.core.mobile.appicon.source.AppIconOverrides
import com.nhn.android.calendar.core.mobile.appicon.source.DisabledAppIconOverrides
import com.nhn.android.calendar.core.mobile.appicon.source.PreferenceAppIconOverrides
import com.nhn.android.calendar.core.mobile.appicon.source.RemoteAppIconConfigSource
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider

@Module
@InstallIn(SingletonComponent::class)
interface AppIconModule {

    @Binds
    fun bindAppIconConfigSource(impl: RemoteAppIconConfigSource): AppIconConfigSource

    @Binds
    fun bindLauncherAliasReader(impl: PackageManagerLauncherAliasReader): LauncherAliasReader

    @Binds
    fun bindLauncherAliasSwitcher(impl: PackageManagerLauncherAliasSwitcher): LauncherAliasSwitcher

    companion object {
        /**
         * Taking a Provider defers building PreferenceAppIconOverrides until get() is called. On
         * real-release builds it is never created, along with its own dependencies. With no scope
         * annotation, this method runs on every injection of AppIconOverrides.
         */
        @Provides
        fun provideAppIconOverrides(preference: Provider<PreferenceAppIconOverrides>): AppIconOverrides {
            return if (AppBuildConfig.isRealRelease()) {
                DisabledAppIconOverrides
            } else {
                preference.get()
            }
        }
    }
}
