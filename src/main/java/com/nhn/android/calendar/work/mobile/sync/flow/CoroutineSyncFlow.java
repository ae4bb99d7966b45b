/*
 * Gives Java the calling shape of a Kotlin suspend function: the continuation receives the
 * SyncResult, and the Object return is either that result or the coroutine suspension marker.
 */
package com.nhn.android.calendar.work.mobile.sync.flow;

import com.nhn.android.calendar.work.mobile.sync.model.SyncResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CoroutineSyncFlow<T> {

    @Nullable
    Object executeSuspend(@NotNull Continuation<? super SyncResult<T>> continuation);
}
