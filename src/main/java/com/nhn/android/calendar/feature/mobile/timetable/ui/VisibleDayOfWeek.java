package com.nhn.android.calendar.feature.mobile.timetable.ui;

/**
 * Horizontal span, from left to right, of one visible weekday column, together with the day it
 * stands for.
 */
public class VisibleDayOfWeek {
    public float left;
    public float right;
    public int dayOfWeek;
}
