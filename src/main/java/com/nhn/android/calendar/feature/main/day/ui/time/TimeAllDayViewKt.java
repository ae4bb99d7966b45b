/*
 * Declares only a private constant of 1 and no methods.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

public final class TimeAllDayViewKt {
    private static final int DEFAULT_VALUE = 1;
}
