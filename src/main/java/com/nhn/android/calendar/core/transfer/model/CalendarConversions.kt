/*
 * Copies a WearCalendar's id, name and color into a new transfer-model Calendar; the file compiles
 * to JVM class CalendarKt.
 */
@file:JvmName("CalendarKt")

package com.nhn.android.calendar.core.transfer.model

import com.nhn.android.calendar.core.model.wear.WearCalendar

fun WearCalendar.toCalendar(): Calendar {
    return Calendar(
        calendarId = calendarId,
        calendarName = calendarName,
        calendarColor = calendarColor
    )
}
