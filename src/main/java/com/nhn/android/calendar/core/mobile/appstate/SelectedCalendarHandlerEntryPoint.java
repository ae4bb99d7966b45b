package com.nhn.android.calendar.core.mobile.appstate;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({SingletonComponent.class})
// Entry point for retrieving the SelectedCalendarHandler from Hilt's SingletonComponent.
public interface SelectedCalendarHandlerEntryPoint {
    // For code Hilt cannot inject into. It returns the same Singleton-scoped handler that injected
    // callers get.
    @NotNull
    public abstract SelectedCalendarHandler getSelectedCalendarHandler();
}
