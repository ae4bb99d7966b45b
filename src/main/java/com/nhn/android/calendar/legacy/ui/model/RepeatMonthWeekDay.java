/*
 * Immutable value holding three ints: month, week and day. Equality and hashing are by value, and
 * it offers copy and componentN accessors in the style of a Kotlin data class.
 */
package com.nhn.android.calendar.legacy.ui.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RepeatMonthWeekDay {
    private final int repeatMonth;
    private final int repeatWeek;
    private final int repeatDay;

    public RepeatMonthWeekDay(final int repeatMonth, final int repeatWeek, final int repeatDay) {
        this.repeatMonth = repeatMonth;
        this.repeatWeek = repeatWeek;
        this.repeatDay = repeatDay;
    }

    public final int getRepeatMonth() {
        return repeatMonth;
    }

    public final int getRepeatWeek() {
        return repeatWeek;
    }

    public final int getRepeatDay() {
        return repeatDay;
    }

    @NotNull
    public final RepeatMonthWeekDay copy(final int repeatMonth, final int repeatWeek, final int repeatDay) {
        return new RepeatMonthWeekDay(repeatMonth, repeatWeek, repeatDay);
    }

    @Override
    @NotNull
    public String toString() {
        return "RepeatMonthWeekDay(repeatMonth=" + this.repeatMonth + ", repeatWeek=" + this.repeatWeek + ", repeatDay=" + this.repeatDay + ")";
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        // Same reference is equal. Other instances are equal only when all three fields match.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RepeatMonthWeekDay)) {
            return false;
        }

        RepeatMonthWeekDay target = (RepeatMonthWeekDay) other;
        if (repeatMonth != target.repeatMonth) {
            return false;
        }
        if (repeatWeek != target.repeatWeek) {
            return false;
        }
        if (repeatDay != target.repeatDay) {
            return false;
        }
        return true;
    }

    /**
     * The componentN order is 1 = month, 2 = week, 3 = day, matching the constructor order.
     */
    public final int component3() {
        return this.repeatDay;
    }

    public final int component1() {
        return this.repeatMonth;
    }

    public final int component2() {
        return this.repeatWeek;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself. For example, (1, 2, 3) gives (1 × 31 + 2) × 31
        // + 3 = 1026.
        return (Integer.hashCode(this.repeatMonth) * 31 + Integer.hashCode(this.repeatWeek)) * 31 + Integer.hashCode(this.repeatDay);
    }
}
