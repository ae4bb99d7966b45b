/*
 * Installs AppComponents' entry point in the singleton component, so application-level bindings
 * can be fetched through AppComponentsEntryPoint.
 */
package com.nhn.android.calendar;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AppComponents.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_AppComponents_AppComponentsEntryPoint extends AppComponents.AppComponentsEntryPoint {
}
