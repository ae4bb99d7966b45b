/*
 * Hilt module that gives the whole app one shared Synchronizer, a DefaultSynchronizer built from
 * the injected ChangeLogBO and the application context.
 */
package com.nhn.android.calendar.work.mobile.sync.di

import android.content.Context
import com.nhn.android.calendar.legacy.database.bo.ChangeLogBO
import com.nhn.android.calendar.work.mobile.sync.DefaultSynchronizer
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SyncModule {

    @Provides
    @Singleton
    fun provideSynchronizer(
        changeLogBO: ChangeLogBO,
        @ApplicationContext appContext: Context,
    ): Synchronizer {
        return DefaultSynchronizer(changeLogBO, appContext)
    }
}
