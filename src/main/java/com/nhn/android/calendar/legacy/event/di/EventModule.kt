/*
 * Registers application-wide Hilt bindings for one MainThreadBus and one SyncEventManager. Each is
 * created once per singleton component, and every injection site shares that same instance.
 */
package com.nhn.android.calendar.legacy.event.di

import android.content.Context
import com.nhn.android.calendar.legacy.event.MainThreadBus
import com.nhn.android.calendar.legacy.event.sync.DefaultSyncEventManager
import com.nhn.android.calendar.legacy.event.sync.SyncEventManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class EventModule {

    @Provides
    @Singleton
    fun provideBus(): MainThreadBus {
        return MainThreadBus()
    }

    /**
     * The manager is given the application Context rather than a screen's Context. Callers receive
     * it through the SyncEventManager interface.
     */
    @Singleton
    @Provides
    fun providesSyncEventManager(
        @ApplicationContext context: Context,
    ): SyncEventManager {
        return DefaultSyncEventManager(context)
    }
}
