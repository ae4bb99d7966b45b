/*
 * Holds a calendar's id, name and color id for selection.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

data class CalendarInfo(
    val calendarId: Long = 0,
    val calendarName: String = "",
    val categoryColorId: Int = 1,
)
