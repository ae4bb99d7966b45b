/*
 * A no-argument function object; invoking it or calling onToggleAll asks the calendar view model
 * to toggle all calendars.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import com.nhn.android.calendar.feature.mobile.album.logic.AlbumCalendarViewModel

internal class ToggleAllHandler(
    private val viewModel: AlbumCalendarViewModel,
) : () -> Unit {
    override fun invoke() {
        onToggleAll()
    }

    fun onToggleAll() {
        viewModel.toggleAllCalendars()
    }
}
