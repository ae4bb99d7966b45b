/*
 * Private comparator result codes: zero for equal, minus one for less, one for greater.
 */
package com.nhn.android.calendar.core.mobile.data.loader;

public final class ScheduleUiResourceComparatorKt {
    private static final int COMPARE_EQUAL = 0;
    private static final int COMPARE_LESS = -1;
    private static final int COMPARE_GREATER = 1;
}
