/*
 * Hilt module installed in the singleton component. It binds two interfaces to their
 * implementations without writing factory code.
 */
package com.nhn.android.calendar.core.common.di;

import com.nhn.android.calendar.core.common.DefaultResourceProvider;
import com.nhn.android.calendar.core.common.ResourcesProvider;
import com.nhn.android.calendar.core.common.app.active.AppForegroundEvents;
import com.nhn.android.calendar.core.common.app.active.ProcessAppForegroundEvents;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface CommonModule {
    /**
     * Singleton here makes one DefaultResourceProvider serve every ResourcesProvider request.
     */
    @Singleton
    @Binds
    @NotNull
    ResourcesProvider bindResourcesProvider(@NotNull DefaultResourceProvider containInstance);

    /**
     * This binding is unscoped, so each request gets what ProcessAppForegroundEvents' own binding
     * yields. The shown factory builds a new object on each get.
     */
    @Binds
    @NotNull
    AppForegroundEvents bindAppForegroundEvents(@NotNull ProcessAppForegroundEvents processAppForegroundEvents);
}
