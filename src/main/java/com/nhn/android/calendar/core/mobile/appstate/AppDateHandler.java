/*
 * Contract for an app-wide date: observed as a StateFlow that always holds a value, and changed
 * through setDate.
 */
package com.nhn.android.calendar.core.mobile.appstate;

import java.time.LocalDate;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface AppDateHandler {
    @NotNull
    StateFlow<LocalDate> getDateFlow();

    void setDate(@NotNull LocalDate date);
}
