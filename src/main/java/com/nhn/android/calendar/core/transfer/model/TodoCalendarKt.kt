@file:JvmName("TodoCalendarKt")

package com.nhn.android.calendar.core.transfer.model

import com.nhn.android.calendar.core.model.wear.WearTodoCalendar

/**
 * Copies the three Alt fields one to one, with no conversion.
 */
fun WearTodoCalendar.toTodoCalendar(): TodoCalendar {
    return TodoCalendar(
        todoCalendarId = todoCalendarId,
        calendarColor = calendarColor,
        calendarName = calendarName
    )
}
