/*
 * Contract for a day screen's state: a non-null title string.
 */
package com.nhn.android.calendar.feature.main.day.ui.model;

import org.jetbrains.annotations.NotNull;

public interface DayScreenState {
    @NotNull
    String getTitle();
}
