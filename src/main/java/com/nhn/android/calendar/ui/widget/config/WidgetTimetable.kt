package com.nhn.android.calendar.ui.widget.config

data class WidgetTimetable(val calendarId: Long, val calendarName: String) {

    companion object {
        /**
         * Holds no calendar; isEmpty() is true for it.
         */
        val empty = WidgetTimetable(-1L, "")
    }

    // A calendar id of -1 marks an empty timetable.
    fun isEmpty() = calendarId == -1L
}
