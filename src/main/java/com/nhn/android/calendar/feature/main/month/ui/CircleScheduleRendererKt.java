/*
 * Holds grid limits: 7 days per week, 5 schedule lines, 6 week rows.
 */
package com.nhn.android.calendar.feature.main.month.ui;

public final class CircleScheduleRendererKt {
    private static final int DAYS_PER_WEEK = 7;
    private static final int MAX_SCHEDULE_LINES = 5;
    private static final int MAX_WEEK_ROWS = 6;
}
