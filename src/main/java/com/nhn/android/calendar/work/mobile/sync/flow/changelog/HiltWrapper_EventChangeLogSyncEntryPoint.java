/*
 * Re-declares EventChangeLogSyncEntryPoint under the same singleton-component entry-point
 * annotations, with OriginatingElement naming that interface as its source.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.changelog;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
        topLevelClass = EventChangeLogSyncEntryPoint.class
)
public interface HiltWrapper_EventChangeLogSyncEntryPoint extends EventChangeLogSyncEntryPoint {
}
