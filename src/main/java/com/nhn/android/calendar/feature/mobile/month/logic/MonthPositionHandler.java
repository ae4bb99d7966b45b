/*
 * Maps between pager positions and YearMonth values, with variants that take an offset and a total
 * page count.
 */
package com.nhn.android.calendar.feature.mobile.month.logic;

import java.time.YearMonth;

import org.jetbrains.annotations.NotNull;

public interface MonthPositionHandler {
    @NotNull
    YearMonth nextYearMonthAtOffset(int position, long offset);

    long offsetAtPosition(int position);

    int positionOf(@NotNull YearMonth yearMonth);

    @NotNull
    YearMonth yearMonthAtOffset(int position, long offset);

    @NotNull
    YearMonth yearMonthAtPosition(int position);

    int getCount();
}
