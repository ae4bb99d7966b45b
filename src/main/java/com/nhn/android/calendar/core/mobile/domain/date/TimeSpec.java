/*
 * Singleton holder of the upper bounds for hours and minutes.
 */
package com.nhn.android.calendar.core.mobile.domain.date;

import org.jetbrains.annotations.NotNull;

public final class TimeSpec {
    public static final int MAX_HOUR = 23;
    /**
     * Evaluates to 55, lower than the clock maximum of 59.
     */
    public static final int MAX_MINUTE = 59 - 4;
    @NotNull
    public static final TimeSpec INSTANCE = new TimeSpec();

    private TimeSpec() {
    }
}
