package com.nhn.android.calendar.sync.flow.calendar

import com.nhn.android.calendar.api.caldav.model.CalendarPropertyResponseBody
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.Timetable
import com.nhn.android.calendar.db.model.TodoGroup

data class CalendarProperty(
    val serverCalendarResponse: CalendarPropertyResponseBody,
    val serverCalendar: Calendar?,
    val serverTimetable: Timetable?,
    val serverTodoGroups: List<TodoGroup>
)
