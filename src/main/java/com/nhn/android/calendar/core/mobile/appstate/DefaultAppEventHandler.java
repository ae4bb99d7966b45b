/*
 * Event bus for AppEvent backed by a MutableSharedFlow with no replay and no extra buffer.
 * Subscribers see only events emitted while they are collecting. emit suspends until every current
 * subscriber has received the event, and returns at once when there are none. getEvents exposes a
 * read-only view, so holders of it cannot emit directly.
 */
package com.nhn.android.calendar.core.mobile.appstate;

import com.nhn.android.calendar.core.common.app.event.AppEvent;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultAppEventHandler implements AppEventHandler<AppEvent> {
    @NotNull
    private final MutableSharedFlow<AppEvent> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    @Inject
    public DefaultAppEventHandler() {
    }

    @NotNull
    @Override
    public SharedFlow<AppEvent> getEvents() {
        return FlowKt.asSharedFlow(events);
    }

    @Nullable
    @Override
    public Object emit(
            @NotNull AppEvent event,
            @NotNull Continuation<? super Unit> continuation
    ) {
        Object emit = events.emit(event, continuation);

        // Passes the suspension marker through so the caller suspends; otherwise reports
        // completion with Unit.
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        } else {
            return Unit.INSTANCE;
        }
    }
}
