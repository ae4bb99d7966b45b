/*
 * Holds a calendar summary as a main name plus optional extra text.
 */
package com.nhn.android.calendar.ui.widget.config.calendar

data class CalendarSelectionSummary(
    val name: String,
    val extra: String = "",
)
