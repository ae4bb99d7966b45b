/*
 * Immutable pair of a start year and an end year with value semantics. equals and hashCode use
 * both fields, copy builds a new instance, and copy$default lets a caller keep either field
 * through mask bits. The constructor accepts any two ints, including a start greater than the end.
 */
package com.nhn.android.calendar.core.model.date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** 연도 범위 값 객체다. */
public final class YearRange {

    private final int start;
    private final int end;

    public YearRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int component1() {
        return this.start;
    }

    public final int component2() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getEnd() {
        return this.end;
    }

    @NotNull
    public final YearRange copy(int start, int end) {
        return new YearRange(start, end);
    }

    /**
     * Bit 1 keeps the current start and bit 2 keeps the current end. For example, mask 2 with
     * start 2000 yields YearRange(2000, range.end).
     */
    public static YearRange copy$default(YearRange range, int start, int end, int mask, Object o) {
        if ((mask & 1) != 0) {
            start = range.start;
        }

        if ((mask & 2) != 0) {
            end = range.end;
        }

        return range.copy(start, end);
    }

    @NotNull
    public String toString() {
        return "YearRange(start=" + this.start + ", end=" + this.end + ")";
    }

    public int hashCode() {
        // Combines the fields as 31 * start + end. For example, (2000, 2030) gives 62000 + 2030 =
        // 64030.
        int result = Integer.hashCode(this.start);
        return result * 31 + Integer.hashCode(this.end);
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof YearRange)) {
                return false;
            } else {
                YearRange range = (YearRange)other;
                if (this.start != range.start) {
                    return false;
                } else {
                    return this.end == range.end;
                }
            }
        } else {
            return true;
        }
    }
}
