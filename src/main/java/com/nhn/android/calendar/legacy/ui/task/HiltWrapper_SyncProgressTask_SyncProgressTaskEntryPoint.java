package com.nhn.android.calendar.legacy.ui.task;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Generated wrapper that registers SyncProgressTask.SyncProgressTaskEntryPoint with SingletonComponent.
 */
@OriginatingElement(
    topLevelClass = SyncProgressTask.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_SyncProgressTask_SyncProgressTaskEntryPoint extends SyncProgressTask.SyncProgressTaskEntryPoint {
}
