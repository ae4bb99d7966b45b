package com.nhn.android.calendar.feature.main.drawer.ui

/**
 * Posted on the event bus when the drawer turns the holiday, lunar or solar-term display on or
 * off. Only the flag that changed carries the new value; the other two are false.
 */
data class HolidayOrLunarOrSolarTermVisibleChanged(
    val isHolidayVisible: Boolean,
    val isLunarVisible: Boolean,
    val isSolarTermVisible: Boolean,
)
