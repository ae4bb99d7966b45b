/*
 * Nests the timetable update event, which carries only the id of a calendar.
 */
package com.nhn.android.calendar.ui.timetable

interface TimetableEvents {
    class TimetableUpdateEvent(val calendarId: Long)
}
