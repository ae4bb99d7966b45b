/*
 * Groups six private string constants in one holder class. Because they are private and have no
 * accessors, only code inside this class can see them.
 */
package com.nhn.android.calendar.core.network.api.weather.model;

import org.jetbrains.annotations.NotNull;

public final class ToresAnswersKt {
    @NotNull
    private static final String weatherItem = "weatheri";
    @NotNull
    private static final String weatherPast = "weatherPast";
    @NotNull
    private static final String pm10Data = "pm10Data";
    @NotNull
    private static final String weatherNow = "weatherNow";
    @NotNull
    private static final String weatherWeekly = "weatherWeekly";
    @NotNull
    private static final String calendar = "calendar";
}
