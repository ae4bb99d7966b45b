/*
 * Generic app event bus contract: subscribers collect getEvents, producers call emit, a suspending
 * function taking its continuation explicitly.
 */
package com.nhn.android.calendar.core.mobile.appstate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppEventHandler<T> {
    @NotNull
    SharedFlow<T> getEvents();

    @Nullable
    Object emit(T event, @NotNull Continuation<? super Unit> continuation);
}
