/*
 * Keeps a per-day counter array next to the inherited matrix. addRow(int, int) raises the counter
 * for each day in an inclusive range. countAt adds the matrix's set count for a day to that
 * counter, and reset clears the counters before the parent reset runs.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class WeekScheduleGridMatrix extends WeekMatrixHandlerImpl {

    public static final int STABLE_FLAGS = 8;

    @NotNull
    private final int[] counts = new int[WeekMatrix.Companion.getDayCount()];

    // start부터 end까지 각 열의 개수를 1씩 증가시킵니다.
    private final void incrementRange(int start, int end) {
        // A reversed range such as (4, 2) leaves the counters unchanged.
        if (start > end) {
            return;
        }

        // Both ends are included, so addRow(2, 4) raises counts[2], counts[3] and counts[4] by one
        // each, and countAt(3) then returns the matrix count plus 1.
        for (int index = start; index <= end; index++) {
            counts[index]++;
            if (index == end) {
                break;
            }
        }
    }

    @NotNull
    @Override
    public String describe() {
        return WeekScheduleGridMatrixSemantics.INSTANCE.describe(this);
    }

    @Override
    public int countAt(int dayOfWeek) {
        return getMatrix().countSet(dayOfWeek) + counts[dayOfWeek];
    }

    @Override
    public void reset(int rowIndex) {
        int dayCount = WeekMatrix.Companion.getDayCount();
        for (int day = 0; day < dayCount; day++) {
            counts[day] = 0;
        }
        super.reset(rowIndex);
    }

    @Override
    public void addRow(int firstDay, int lastDay) {
        incrementRange(firstDay, lastDay);
    }

    @NotNull
    public final int[] getCounts() {
        return counts;
    }
}
