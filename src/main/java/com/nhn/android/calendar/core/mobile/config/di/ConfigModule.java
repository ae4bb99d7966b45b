/*
 * Hilt module installed in the singleton component that maps the RemoteConfigRepository interface
 * to its mobile implementation.
 */
package com.nhn.android.calendar.core.mobile.config.di;

import com.nhn.android.calendar.core.mobile.config.repository.MobileRemoteConfigRepository;
import com.nhn.android.calendar.core.mobile.config.repository.RemoteConfigRepository;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface ConfigModule {
    /**
     * Binds adds no logic; every request for the interface receives whatever Dagger supplies for
     * MobileRemoteConfigRepository.
     */
    @Binds
    @NotNull
    RemoteConfigRepository bindRemoteConfigRepository(@NotNull MobileRemoteConfigRepository remoteConfigRepository);
}
