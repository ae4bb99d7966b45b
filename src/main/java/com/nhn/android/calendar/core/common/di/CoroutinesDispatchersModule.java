/*
 * Hilt module that provides the three kotlinx coroutine dispatchers: Default, IO and Main. Each
 * carries its own qualifier, so an injection site picks one by annotation.
 */
package com.nhn.android.calendar.core.common.di;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public class CoroutinesDispatchersModule {
    @Provides
    @Singleton
    @DefaultDispatcher
    @NotNull
    public CoroutineDispatcher providesDefaultDispatcher() {
        return Dispatchers.getDefault();
    }

    @Provides
    @Singleton
    @IoDispatcher
    @NotNull
    public CoroutineDispatcher providesIoDispatcher() {
        return Dispatchers.getIO();
    }

    // Dispatchers.getMain needs a main-thread dispatcher on the classpath, as on Android; without
    // one, using it fails.
    @Provides
    @Singleton
    @MainDispatcher
    @NotNull
    public CoroutineDispatcher providesMainDispatcher() {
        return Dispatchers.getMain();
    }
}
