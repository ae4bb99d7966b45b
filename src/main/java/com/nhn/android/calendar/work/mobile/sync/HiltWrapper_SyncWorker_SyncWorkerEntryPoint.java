/*
 * Registers SyncWorker's nested entry point with the singleton component, so its accessors can be
 * reached from code that is not injected.
 */
package com.nhn.android.calendar.work.mobile.sync;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({
    SingletonComponent.class
})
@OriginatingElement(
    topLevelClass = SyncWorker.class
)
public interface HiltWrapper_SyncWorker_SyncWorkerEntryPoint extends SyncWorker.SyncWorkerEntryPoint {
}
