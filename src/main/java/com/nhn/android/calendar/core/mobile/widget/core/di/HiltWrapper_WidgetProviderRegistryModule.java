/*
 * Puts WidgetProviderRegistryModule into the singleton component by including it, so its binding
 * is available to the whole application graph.
 */
package com.nhn.android.calendar.core.mobile.widget.core.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = WidgetProviderRegistryModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = WidgetProviderRegistryModule.class
)
public final class HiltWrapper_WidgetProviderRegistryModule {
}
