/*
 * Holds millisecond counts for common time units, each built from the one before it.
 */
package com.nhn.android.calendar.core.datetime;

import org.jetbrains.annotations.NotNull;

public final class TimeConstants {

    @NotNull
    public static final TimeConstants INSTANCE = new TimeConstants();

    public static final long MILLIS_PER_SECOND = 1000L;
    public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    /**
     * Long arithmetic from the 1000L base gives 24 × 60 × 60 × 1000 = 86,400,000 ms per day, and a
     * week comes to 604,800,000.
     */
    public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
    public static final long MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY;

    private TimeConstants() {
    }
}
