/*
 * Hilt module in the singleton component that wires the datastore layer. Its interface bindings
 * map TimetablePreference, AccountDataStore and RateLimitDataStore to their implementations, and
 * the companion's providers build preference classes from the application context. The @Singleton
 * bindings and providers yield one shared instance for the app, while the unscoped providers
 * create a new preference object at each injection.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface DataStoreModule {

    @Binds
    @Singleton
    fun bindTimetablePreference(defaultTimetablePreference: DefaultTimetablePreference): TimetablePreference

    @Binds
    @Singleton
    fun bindAccountDataStore(defaultAccountDataStore: DefaultAccountDataStore): AccountDataStore

    @Binds
    @Singleton
    fun bindRateLimitDataStore(naverNotiRateLimitDataStore: NaverNotiRateLimitDataStore): RateLimitDataStore

    companion object {

        @Provides
        @Singleton
        fun providesDevicePhotoPreference(
            @ApplicationContext context: Context,
        ): DevicePhotoPreference = DevicePhotoPreference(context)

        @Provides
        @Singleton
        fun providesAlbumOnboardingPreferences(
            @ApplicationContext context: Context,
        ): AlbumOnboardingPreferences = AlbumOnboardingPreferences(context)

        /**
         * No scope here, so each injection point gets its own AlbumNudgeDismissPreference, as with
         * the providers below.
         */
        @Provides
        fun providesAlbumNudgeDismissPreference(
            @ApplicationContext context: Context,
        ): AlbumNudgeDismissPreference = AlbumNudgeDismissPreference(context)

        @Provides
        fun providesAlbumPreference(
            @ApplicationContext context: Context,
        ): AlbumPreference = AlbumPreference(context)

        @Provides
        fun providesScheduleWritePreference(
            @ApplicationContext context: Context,
        ): ScheduleWritePreference = ScheduleWritePreference(context)

        @Provides
        fun providesDownloadedThemePreference(
            @ApplicationContext context: Context,
        ): DownloadedThemePreference = DownloadedThemePreference(context)

        @Provides
        fun providesSkinThemePreference(
            @ApplicationContext context: Context,
        ): SkinThemePreference = SkinThemePreference(context)
    }
}
