/*
 * A source of sync status events as a Kotlin coroutine Flow for collectors.
 */
package com.nhn.android.calendar.core.mobile.appstate.sync;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface SyncStatusMonitor {

    @NotNull
    Flow<SyncStatusEvent> getStatusFlow();
}
