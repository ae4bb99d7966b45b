/*
 * Holds only the number of days per week, seven, as a private constant.
 */
package com.nhn.android.calendar.feature.main.month.ui;

public final class HideCountRendererKt {
    private static final int DAYS_PER_WEEK = 7;
}
