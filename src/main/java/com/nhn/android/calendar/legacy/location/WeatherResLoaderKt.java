/*
 * Declares private constants for the weather entry count, 42, and a not-found marker, -1.
 */
package com.nhn.android.calendar.legacy.location;

public final class WeatherResLoaderKt {

    private static final long WEATHER_RES_COUNT = 42L;
    private static final int NOT_FOUND = -1;
}
