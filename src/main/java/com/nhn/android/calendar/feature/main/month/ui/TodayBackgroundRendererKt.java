/*
 * Holds only a private days-per-week constant, 7.
 */
package com.nhn.android.calendar.feature.main.month.ui;

public final class TodayBackgroundRendererKt {
    private static final int DAYS_IN_WEEK = 7;
}
