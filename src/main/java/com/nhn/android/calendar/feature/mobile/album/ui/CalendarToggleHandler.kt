/*
 * Wraps the album calendar view model as a plain (Long) -> Unit function. Invoking it and calling
 * onCalendarToggled both toggle the given calendar id.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import com.nhn.android.calendar.feature.mobile.album.logic.AlbumCalendarViewModel

internal class CalendarToggleHandler(
    private val viewModel: AlbumCalendarViewModel,
) : (Long) -> Unit {
    override fun invoke(calendarId: Long) {
        onCalendarToggled(calendarId)
    }

    fun onCalendarToggled(calendarId: Long) {
        viewModel.toggleCalendar(calendarId)
    }
}
