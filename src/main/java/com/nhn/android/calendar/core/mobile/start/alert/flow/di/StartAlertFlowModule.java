/*
 * Hilt module in the singleton component that supplies the app-wide StartingAlertFlowManager as a
 * new StartingAlertFlowManagerImpl. Because it is @Singleton, Hilt creates the instance once and
 * reuses it for every injection.
 */
package com.nhn.android.calendar.core.mobile.start.alert.flow.di;

import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManager;
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManagerImpl;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public final class StartAlertFlowModule {

    @Provides
    @Singleton
    @NotNull
    public final StartingAlertFlowManager provideStartingAlertFlowManager() {
        return new StartingAlertFlowManagerImpl();
    }
}
