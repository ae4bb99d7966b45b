/*
 * Immutable value identifying a selected calendar by selection type, calendar type, id and name.
 */
package com.nhn.android.calendar.core.mobile.appstate

import com.nhn.android.calendar.core.model.calendar.CalendarType

data class SelectedCalendar(
    val type: SelectedCalendarType,
    val calendarType: CalendarType,
    val calendarId: Long,
    val name: String,
)
