/*
 * Integer constants for hours and minutes plus a long day-span range, reachable statically or
 * through INSTANCE, the only object the private constructor allows.
 */
package com.nhn.android.calendar.core.mobile.model.habit;

import org.jetbrains.annotations.NotNull;

/**
 * Shared constants for Habit day/hour/minute/date-range values.
 */
public final class HabitDateTimeSpec {

    public static final int MIN_DAY_HOUR = 0;
    public static final int HOURS_PER_DAY = 24;
    /**
     * Derived as 24 / 2 = 12.
     */
    public static final int HALF_DAY_HOURS = HOURS_PER_DAY / 2;
    public static final int MIN_HOUR = 0;
    public static final int MIN_MINUTE = 0;
    public static final int MINUTES_PER_HOUR = 60;
    /**
     * Derived as 60 / 4 = 15.
     */
    public static final int QUARTER_HOUR_MINUTES = MINUTES_PER_HOUR / 4;

    /**
     * The span bounds are long, unlike the int hour and minute constants.
     */
    public static final long MAX_SPAN_DAYS = 30L;
    public static final long MIN_SPAN_DAYS = 1L;

    @NotNull
    public static final HabitDateTimeSpec INSTANCE = new HabitDateTimeSpec();

    private HabitDateTimeSpec() {}
}
