/*
 * Holds one private constant: 7, the number of day columns.
 */
package com.nhn.android.calendar.feature.main.month.ui;

public final class WeekOccupancyGridKt {
    private static final int DAY_COUNT = 7;
}
