package com.nhn.android.calendar.ui.widget.config

/**
 * Holds one selectable widget entry: its id, its display name and whether it is shown.
 */
data class WidgetCalendarChoiceModel(
    val calendarId: Long,
    val calendarName: String,
    val isVisible: Boolean,
)
