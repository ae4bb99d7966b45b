/*
 * Base type for a day's diary UI state; each concrete subclass must return a non-null LocalDate
 * from getDate().
 */
package com.nhn.android.calendar.feature.diary.home.month.ui.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.time.LocalDate;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
        parameters = 1
)
public abstract class DayDiaryUiState {
    public static final int STABILITY = 0;

    @NotNull
    public abstract LocalDate getDate();
}
