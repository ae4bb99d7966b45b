package com.nhn.android.calendar.feature.mobile.timetable.ui;

/**
 * One visible weekday column: left holds its width and right its left edge (as
 * TimetableBitmapCreator and TimetableOnDrawView set them), with the day it stands for.
 */
public class VisibleDayOfWeek {
    public float left;
    public float right;
    public int dayOfWeek;
}
