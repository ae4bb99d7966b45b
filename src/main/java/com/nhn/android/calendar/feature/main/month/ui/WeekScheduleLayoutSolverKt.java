/*
 * Holds two private constants: 30 as the row limit and 7 days.
 */
package com.nhn.android.calendar.feature.main.month.ui;

public final class WeekScheduleLayoutSolverKt {
    private static final int MAX_ROW_COUNT = 30;
    private static final int DAY_COUNT = 7;
}
