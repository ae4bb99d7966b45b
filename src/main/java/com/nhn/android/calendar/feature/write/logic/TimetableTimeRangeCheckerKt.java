/*
 * Holds the bounds 1 and 18 for a timetable range as public constants.
 */
package com.nhn.android.calendar.feature.write.logic;

public final class TimetableTimeRangeCheckerKt {
    public static final int MIN_TIMETABLE_RANGE = 1;
    public static final int MAX_TIMETABLE_RANGE = 18;
}
