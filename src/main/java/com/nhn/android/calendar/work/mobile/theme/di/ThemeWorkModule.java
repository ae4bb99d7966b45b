/*
 * Tells Hilt to satisfy every ThemeDownloadRegistry request in the singleton component with
 * DataStoreThemeDownloadRegistry, the class that DataStoreThemeDownloadRegistry_Factory builds.
 */
package com.nhn.android.calendar.work.mobile.theme.di;

import com.nhn.android.calendar.core.mobile.theme.download.ThemeDownloadRegistry;
import com.nhn.android.calendar.work.mobile.theme.data.DataStoreThemeDownloadRegistry;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface ThemeWorkModule {

    @Binds
    @NotNull
    @Singleton
    ThemeDownloadRegistry bindThemeDownloadRegistry(@NotNull DataStoreThemeDownloadRegistry registry);

}
