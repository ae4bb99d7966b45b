package com.nhn.android.calendar.core.mobile.model.ui

import com.nhn.android.calendar.core.model.schedule.ScheduleType

/**
 * Colours of a schedule item: its colour index and type, and the day flags its theme shows.
 */
interface UiTheme {
    val isLightTheme: Boolean
    val isCustomTheme: Boolean get() = false
    val colorIndex: Int
    val scheduleType: ScheduleType
    val isHolidayVisible: Boolean get() = false
    val isSundayRed: Boolean
    val isSaturdayBlue: Boolean
}
