/*
 * Holds only a private constant for the number of days in a week.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

public final class TimetableDayOfWeekViewKt {

    private static final int DAYS_IN_WEEK = 7;
}
