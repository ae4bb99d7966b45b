/*
 * Immutable value holding a start, an end and a schedule count for one monthly schedule load, with
 * value-based equals, hashCode and toString. The componentN getters allow positional
 * destructuring. copy builds a changed instance, and copy$default fills any omitted arguments from
 * an existing one.
 */
package com.nhn.android.calendar.core.common.performace;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MonthlyScheduleLoadInfo {

    /**
     * No ordering between start and end is enforced here, and their unit is set by whoever builds
     * the object.
     */
    private final long start;
    private final long end;
    private final int scheduleCount;

    public MonthlyScheduleLoadInfo(long start, long end, int scheduleCount) {
        this.start = start;
        this.end = end;
        this.scheduleCount = scheduleCount;
    }

    public final long component1() {
        return this.start;
    }

    public final long component2() {
        return this.end;
    }

    public final int component3() {
        return this.scheduleCount;
    }

    public final long getStart() {
        return this.start;
    }

    public final long getEnd() {
        return this.end;
    }

    public final int getScheduleCount() {
        return this.scheduleCount;
    }

    @NotNull
    public final MonthlyScheduleLoadInfo copy(long start, long end, int scheduleCount) {
        return new MonthlyScheduleLoadInfo(start, end, scheduleCount);
    }

    /**
     * Default-argument bridge for {@link #copy(long, long, int)}.
     **/
    public static MonthlyScheduleLoadInfo copy$default(
        MonthlyScheduleLoadInfo info,
        long start,
        long end,
        int scheduleCount,
        int mask,
        Object marker
    ) {
        // Each set bit of mask takes that argument from info instead: bit 1 is start, bit 2 is
        // end, bit 4 is scheduleCount. For example, mask 5 keeps info's start and count and uses
        // the passed end; marker is ignored.
        if ((mask & 1) != 0) {
            start = info.start;
        }

        if ((mask & 2) != 0) {
            end = info.end;
        }

        if ((mask & 4) != 0) {
            scheduleCount = info.scheduleCount;
        }

        // Always returns a new object, even when mask is 7 and every field comes from info.
        return info.copy(start, end, scheduleCount);
    }

    @NotNull
    @Override
    public String toString() {
        return "MonthlyScheduleLoadInfo(start=" +
            this.start + ", end=" +
            this.end + ", scheduleCount=" +
            this.scheduleCount + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so equal field values give
        // equal hashes. For example, start 0, end 0 and count 3 give (0*31+0)*31+3 = 3.
        return ((Long.hashCode(this.start) * 31 +
            Long.hashCode(this.end)) * 31 +
            Integer.hashCode(this.scheduleCount));
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity shortcut first, then a type check that also returns false for null.
        if (this == other) {
            return true;
        } else if (!(other instanceof MonthlyScheduleLoadInfo)) {
            return false;
        } else {
            MonthlyScheduleLoadInfo info = (MonthlyScheduleLoadInfo) other;

            // Compares fields in declaration order and stops at the first mismatch. All three must
            // match, which keeps equals consistent with hashCode.
            return this.start != info.start
                ? false
                : (this.end != info.end
                ? false
                : this.scheduleCount == info.scheduleCount);
        }
    }
}
