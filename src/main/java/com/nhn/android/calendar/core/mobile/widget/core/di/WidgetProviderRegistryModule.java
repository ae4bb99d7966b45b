/*
 * Maps WidgetProviderRegistry to WidgetProviderRegistryImpl in the singleton component, so code
 * that injects the interface receives the implementation.
 */
package com.nhn.android.calendar.core.mobile.widget.core.di;

import com.nhn.android.calendar.core.mobile.widget.core.WidgetProviderRegistry;
import com.nhn.android.calendar.core.mobile.widget.core.WidgetProviderRegistryImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public abstract class WidgetProviderRegistryModule {

    @Binds
    @NotNull
    public abstract WidgetProviderRegistry bindWidgetProviderRegistry(@NotNull WidgetProviderRegistryImpl impl);
}
