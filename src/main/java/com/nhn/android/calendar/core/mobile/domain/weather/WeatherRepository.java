/*
 * Declares weather-code lookups for a date: a blocking read by date and a suspending fetch by
 * location and date.
 */
package com.nhn.android.calendar.core.mobile.domain.weather;

import java.time.LocalDate;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WeatherRepository {
    int getWeatherCodeOn(@NotNull LocalDate localDate);

    /**
     * Kotlin suspend signature as seen from Java: the Integer result arrives through the
     * continuation, or the call returns the coroutine suspension marker.
     */
    @Nullable
    Object fetchWeatherCode(@NotNull String location, @NotNull LocalDate localDate, @NotNull Continuation<? super Integer> continuation);
}
