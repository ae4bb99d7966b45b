/*
 * Holds one edited event and one Boolean shared flow in static fields, reached only through
 * INSTANCE because the constructor is private.
 */
package com.nhn.android.calendar.core.mobile.data.cache;

import com.nhn.android.calendar.legacy.model.db.event.EventData;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * AI 일정 편집 중인 이벤트와 Boolean SharedFlow를 보관하는 캐시
 */
public final class AIScheduleEditCache {

    @NotNull
    public static final AIScheduleEditCache INSTANCE = new AIScheduleEditCache();

    /**
     * Null means no event is stored; the setter overwrites any earlier event.
     */
    @Nullable
    private static EventData editingEvent;

    /**
     * Zero replay and zero buffer: emit suspends until current collectors take the value, and a
     * value emitted while no collector is active is lost.
     */
    @NotNull
    private static final MutableSharedFlow<Boolean> editSavedFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    private AIScheduleEditCache() {
    }

    @Nullable
    public final EventData getEditingEvent() {
        return editingEvent;
    }

    @NotNull
    public final MutableSharedFlow<Boolean> getEditSavedFlow() {
        return editSavedFlow;
    }

    public final void setEditingEvent(@Nullable EventData eventData) {
        editingEvent = eventData;
    }
}
