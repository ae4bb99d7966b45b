/*
 * Contract for day-screen states: each one reports a non-null state name.
 */
package com.nhn.android.calendar.core.mobile.model.day;

import org.jetbrains.annotations.NotNull;

public interface DayScreenState {

    @NotNull
    String getStateName();
}
