/*
 * Hilt module installed in the singleton component that binds the ActivityRegistry interface to
 * ActivityRegistryImpl, so any injection point asking for ActivityRegistry receives that
 * implementation.
 */
package com.nhn.android.calendar.core.mobile.navigation.core.di;

import com.nhn.android.calendar.core.mobile.navigation.core.ActivityRegistry;
import com.nhn.android.calendar.core.mobile.navigation.core.ActivityRegistryImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public abstract class ActivityRegistryModule {

    @Binds
    @NotNull
    public abstract ActivityRegistry bindActivityRegistry(@NotNull ActivityRegistryImpl activityRegistry);

}
