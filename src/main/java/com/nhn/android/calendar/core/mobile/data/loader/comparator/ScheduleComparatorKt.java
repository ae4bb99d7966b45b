/*
 * Public comparator codes: zero keeps order, minus one sorts before, one sorts after.
 */
package com.nhn.android.calendar.core.mobile.data.loader.comparator;

public final class ScheduleComparatorKt {
    public static final int SAME_ORDER = 0;
    public static final int BEFORE = -1;
    public static final int AFTER = 1;
}
