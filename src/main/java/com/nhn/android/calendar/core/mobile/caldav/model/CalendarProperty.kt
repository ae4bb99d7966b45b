package com.nhn.android.calendar.core.mobile.caldav.model

import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberEntity

/**
 * Groups the parsed server property response with the server-side records built from it. The
 * calendar and timetable may be null, while the lists are never null and may be empty.
 */
data class CalendarProperty(
    val serverCalendarResponse: BaseCalendarPropertyResponseBody,
    val serverCalendar: Calendar?,
    val serverTimetable: Timetable?,
    val serverTodoGroups: List<TodoGroup>,
    val serverCalendarMembers: List<CalendarMemberEntity>,
)
