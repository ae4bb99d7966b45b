/*
 * Provides fixed day-of-week lists ordered Monday through Sunday, with weekdays and weekend days
 * as their two disjoint parts.
 */
package com.nhn.android.calendar.core.datetime;

import java.time.DayOfWeek;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DayOfWeeks {

    @NotNull
    public static final DayOfWeeks INSTANCE = new DayOfWeeks();

    /**
     * Matches the size of getAllDays().
     */
    public static final int DAYS_IN_WEEK = 7;

    private DayOfWeeks() {
    }

    @NotNull
    public final List<DayOfWeek> getAllDays() {
        // Each call builds a new list, so MONDAY always sits at index 0 and SUNDAY at index 6,
        // whatever the locale.
        return CollectionsKt.listOf(
                DayOfWeek.MONDAY,
                DayOfWeek.TUESDAY,
                DayOfWeek.WEDNESDAY,
                DayOfWeek.THURSDAY,
                DayOfWeek.FRIDAY,
                DayOfWeek.SATURDAY,
                DayOfWeek.SUNDAY
        );
    }

    @NotNull
    public final List<DayOfWeek> getWeekdays() {
        return CollectionsKt.listOf(
                DayOfWeek.MONDAY,
                DayOfWeek.TUESDAY,
                DayOfWeek.WEDNESDAY,
                DayOfWeek.THURSDAY,
                DayOfWeek.FRIDAY
        );
    }

    @NotNull
    public final List<DayOfWeek> getWeekendDays() {
        // Together with getWeekdays() this covers every day exactly once: five plus two equals
        // DAYS_IN_WEEK.
        return CollectionsKt.listOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY);
    }
}
