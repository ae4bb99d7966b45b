/*
 * No-op BottomSheetEventDispatcher: dispatch drops its argument, and events() returns one shared
 * flow that no code here emits into.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class DummyBottomSheetEventDispatcher implements BottomSheetEventDispatcher {
    public static final int $stable = 8;

    @NotNull
    private final SharedFlow<Boolean> eventFlow;

    public DummyBottomSheetEventDispatcher() {
        // The flow has replay 0, no extra buffer and SUSPEND; since nothing emits into it, a
        // collector of events() waits without ever receiving a value.
        MutableSharedFlow<Boolean> mutableSharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = mutableSharedFlow;
    }

    @Override
    public void dispatch(boolean isModalExpanded) {
    }

    @Override
    @NotNull
    public SharedFlow<Boolean> events() {
        return this.eventFlow;
    }
}
