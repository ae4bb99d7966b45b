/*
 * Immutable value that holds a year, month and day and compares by all three. It also offers
 * positional accessors (component1 to component3) and copy helpers, so callers can take a date
 * apart or build a changed copy while the original stays unchanged.
 */
package com.nhn.android.calendar.core.datetime.lunar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 기본 단순한 날짜 정보를 저장하기 위한 클래스
 */
public final class SimpleDate {

    /**
     * Nothing checks any of the three fields, so a month of 13 or a day of 0 is stored as given.
     */
    private final int year;

    private final int month;

    private final int day;

    public SimpleDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    // Bit 1, 2 and 4 of the mask keep this date's year, month and day instead of the given value.
    public static SimpleDate copy$default(SimpleDate date, int year, int month, int day, int mask, Object unused) {
        // With mask 5 (bits 1 and 4), the year and day come from this date and the month comes
        // from the argument; the last argument is never read.
        return date.copy((mask & 1) != 0 ? date.year : year, (mask & 2) != 0 ? date.month : month, (mask & 4) != 0 ? date.day : day);
    }

    /**
     * The three positional accessors return the same values as the getters, in the order year,
     * month, day.
     */
    public final int component1() {
        return this.year;
    }

    public final int component2() {
        return this.month;
    }

    public final int component3() {
        return this.day;
    }

    public final int getYear() {
        return this.year;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getDay() {
        return this.day;
    }

    @NotNull
    public final SimpleDate copy(int year, int month, int day) {
        return new SimpleDate(year, month, day);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimpleDate)) {
            return false;
        }
        SimpleDate other = (SimpleDate) o;
        // All three fields take part here and in hashCode, so a field added to one must be added
        // to the other too.
        return this.year == other.year && this.month == other.month && this.day == other.day;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns its argument, so year 1, month 2, day 3 gives (1*31+2)*31+3 =
        // 1026.
        return (Integer.hashCode(this.year) * 31 + Integer.hashCode(this.month)) * 31 + Integer.hashCode(this.day);
    }

    @Override
    @NotNull
    public String toString() {
        return "SimpleDate(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ")";
    }
}
