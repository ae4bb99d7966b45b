/*
 * Declares a holder of a coroutine scope with getScope, attachScope, detachScope and init.
 */
package com.nhn.android.calendar.legacy.ui.base;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public interface ViewModelDelegate {

    @NotNull
    CoroutineScope getScope();

    void attachScope(@NotNull CoroutineScope scope);

    void init();

    void detachScope(@NotNull CoroutineScope scope);
}
