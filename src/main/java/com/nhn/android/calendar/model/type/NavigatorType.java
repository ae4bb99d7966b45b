/*
 * Navigator choices as a plain enum with no codes; each constant is identified by itself alone.
 */
package com.nhn.android.calendar.model.type;

public enum NavigatorType {
    SCHEDULE,
    SCHEDULE_DUAL,
    TIMETABLE,
    ANNIVERSARY,
    TODO
}
