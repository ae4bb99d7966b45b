/*
 * Installs ProcessSync's entry point into Hilt's singleton component, so code that Hilt does not
 * construct can fetch its dependencies from the application-wide graph.
 */
package com.nhn.android.calendar.work.mobile.sync.flow;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ProcessSync.class
)
public interface HiltWrapper_ProcessSync_ProcessSyncEntryPoint extends ProcessSync.ProcessSyncEntryPoint {
}
