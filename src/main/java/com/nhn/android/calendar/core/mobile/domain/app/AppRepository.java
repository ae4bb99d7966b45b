/*
 * Declares two suspend operations on an install flag: one asks whether the app counts as newly
 * installed, and one clears that state.
 */
package com.nhn.android.calendar.core.mobile.domain.app;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppRepository {
    @Nullable
    Object isNewInstallation(@NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object setNotNewInstallation(@NotNull Continuation<? super Unit> continuation);
}
