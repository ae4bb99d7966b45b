/*
 * Hilt module in the singleton component that builds the annual event manager and the annual UI
 * resource loader it depends on.
 */
package com.nhn.android.calendar.legacy.annualevent.di;

import com.nhn.android.calendar.legacy.annualevent.AnnualEventManager;
import com.nhn.android.calendar.legacy.annualevent.AnnualUiResourceLoader;
import com.nhn.android.calendar.legacy.database.cursor.MainProcessCursorLoader;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@InstallIn(SingletonComponent.class)
@Module
public final class AnnualEventModule {
    @Singleton
    @Provides
    @NotNull
    public final AnnualEventManager provideMainAnnualEventManager() {
        // Calls the loader method directly rather than receiving it from the graph, so the manager
        // gets its own new loader instance.
        return new AnnualEventManager(provideAnnualUiResourceLoader());
    }

    @Provides
    @NotNull
    public final AnnualUiResourceLoader provideAnnualUiResourceLoader() {
        return new AnnualUiResourceLoader(new MainProcessCursorLoader());
    }
}
