/*
 * A SyncStatusMonitor whose flow never changes: each collector receives one Loading event and then
 * completion, with no SyncStarted or SyncEnd events.
 */
package com.nhn.android.calendar.core.mobile.appstate.sync;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class OfflineSyncStatusMonitor implements SyncStatusMonitor {

    // Emits a single Loading event
    @NotNull
    private final Flow<SyncStatusEvent> statusFlow = FlowKt.flowOf(SyncStatusEvent.Loading.INSTANCE);

    @NotNull
    @Override
    public Flow<SyncStatusEvent> getStatusFlow() {
        return this.statusFlow;
    }

}
