/*
 * Declares a final class with no fields or methods.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

public final class TimetableUiUtils {
}
