/*
 * Implements NetworkMonitor without checking real connectivity: isOnline reports the app as online
 * no matter what the device's network state is.
 */
package com.nhn.android.calendar.core.network.monitor;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class AlwaysOnlineNetworkMonitor implements NetworkMonitor {

    @Inject
    public AlwaysOnlineNetworkMonitor() {}

    /**
     * flowOf gives a cold flow that emits true once and then completes, and every isOnline call
     * returns this same instance.
     */
    @NotNull
    private final Flow<Boolean> onlineFlow = FlowKt.flowOf(Boolean.TRUE);

    @NotNull
    @Override
    public Flow<Boolean> isOnline() {
        return onlineFlow;
    }
}
