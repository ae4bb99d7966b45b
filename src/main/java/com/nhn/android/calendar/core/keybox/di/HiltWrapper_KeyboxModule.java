/*
 * Hilt wrapper that installs KeyboxModule's bindings into the singleton component by including it.
 */
package com.nhn.android.calendar.core.keybox.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
        includes = KeyboxModule.class
)
@InstallIn({SingletonComponent.class})
@OriginatingElement(
        topLevelClass = KeyboxModule.class
)
public final class HiltWrapper_KeyboxModule {
}
