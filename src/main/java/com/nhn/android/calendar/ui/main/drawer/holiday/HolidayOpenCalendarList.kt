/*
 * Pairs the calendars to show with the list index of the divider row, where a negative index means
 * there is no divider.
 */
package com.nhn.android.calendar.ui.main.drawer.holiday

import com.nhn.android.calendar.api.caldav.model.OpenCalendar

internal data class HolidayOpenCalendarList(
    val items: List<OpenCalendar>,
    val legalAnniversaryPosition: Int
)
