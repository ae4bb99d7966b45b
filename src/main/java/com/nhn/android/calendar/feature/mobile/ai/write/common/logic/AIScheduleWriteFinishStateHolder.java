/*
 * Tracks two boolean flags for the AI schedule write flow, each kept in a private MutableStateFlow
 * and published as a read-only StateFlow. Pending starts true and finished starts false;
 * clearPending and markFinished each move one flag in one direction, and no method sets them back,
 * so both are one-shot changes for the holder's lifetime.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AIScheduleWriteFinishStateHolder {
    public static final int stabilityVersion = 8;
    @NotNull
    private final StateFlow<Boolean> finishedStateFlow;
    @NotNull
    private final MutableStateFlow<Boolean> finishedFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    @NotNull
    private final StateFlow<Boolean> pendingStateFlow;
    @NotNull
    private final MutableStateFlow<Boolean> pendingFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    @Inject
    public AIScheduleWriteFinishStateHolder() {
        // Read-only views wrap the mutable flows, so collectors see updates but cannot set values
        // themselves.
        this.finishedStateFlow = FlowKt.asStateFlow(this.finishedFlow);
        this.pendingStateFlow = FlowKt.asStateFlow(this.pendingFlow);
    }

    @NotNull
    public final StateFlow<Boolean> getPending() {
        return this.pendingStateFlow;
    }

    @NotNull
    public final StateFlow<Boolean> getFinished() {
        return this.finishedStateFlow;
    }

    public final void clearPending() {
        this.pendingFlow.setValue(Boolean.FALSE);
    }

    /**
     * Calling this again emits nothing new, since a StateFlow skips a value equal to its current
     * one.
     */
    public final void markFinished() {
        this.finishedFlow.setValue(Boolean.TRUE);
    }
}
