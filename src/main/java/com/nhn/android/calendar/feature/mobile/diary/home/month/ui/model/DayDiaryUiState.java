/*
 * Abstract base for per-day UI state; each concrete subclass must supply the non-null LocalDate it
 * represents.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.time.LocalDate;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public abstract class DayDiaryUiState {

    @NotNull
    abstract public LocalDate getDate();
}
