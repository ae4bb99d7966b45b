package com.nhn.android.calendar.core.datetime.extension;

import java.time.LocalTime;

import org.jetbrains.annotations.NotNull;

/**
 * Each method except isMidnight only forwards to the delegate called in its body, passing the
 * arguments in the same order. The result is whatever that delegate returns.
 */
public final class LocalDatesKt {
    public static final boolean isEarlierThan(@NotNull LocalTime value, @NotNull LocalTime time) {
        return LocalDatesKt__LocalTimeExtKtKt.isOnOrAfter(value, time);
    }

    public static final boolean isLaterThan(@NotNull LocalTime value, @NotNull LocalTime time) {
        return LocalDatesKt__LocalTimeExtKtKt.isOnOrBefore(value, time);
    }

    public static final boolean isMidnight(@NotNull LocalTime localTime) {
        return LocalTime.MIDNIGHT.equals(localTime);
    }

    /**
     * startTime is passed first and endTime second, matching the delegate's receiver and argument.
     */
    public static final long millisBetween(@NotNull LocalTime startTime, @NotNull LocalTime endTime) {
        return LocalDatesKt__LocalTimeExtKtKt.millisUntil(startTime, endTime);
    }

    /**
     * The pattern is a date-time pattern string, such as the constants in DatetimeFormat.
     */
    @NotNull
    public static final String formatTime(@NotNull LocalTime localTime, @NotNull String pattern) {
        return LocalDatesKt__LocalTimeExtKtKt.formatTime(localTime, pattern);
    }
}
