package com.nhn.android.calendar.feature.mobile.calendar.list.ui.component.dummy

import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListItemUiState

/**
 * Sample lists of calendar entries for previews, three per list, numbered 1 to 3.
 */
val dummyCalendars: List<CalendarListItemUiState> = (1..3).map { number ->
    CalendarListItemUiState(calendarId = number.toLong(), calendarName = "\uce98\ub9b0\ub354 $number")
}

/**
 * Differs from the others only in being external calendars.
 */
val dummyGoogleCalendars: List<CalendarListItemUiState> = (1..3).map { number ->
    CalendarListItemUiState(
        calendarId = number.toLong(),
        calendarName = "\uad6c\uae00 \uce98\ub9b0\ub354 $number",
        isExternalCalendar = true,
    )
}

val dummySubscribedCalendars: List<CalendarListItemUiState> = (1..3).map { number ->
    CalendarListItemUiState(calendarId = number.toLong(), calendarName = "\uad6c\ub3c5 \uce98\ub9b0\ub354 $number")
}
