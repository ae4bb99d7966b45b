/*
 * Holds the album settings screen state: the calendars and whether device photos are linked.
 */
package com.nhn.android.calendar.feature.mobile.album.setting.logic

import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState

data class AlbumSettingUiState(
    val calendars: List<CalendarUiState> = emptyList(),
    val devicePhotoLinked: Boolean = false,
) {
    val isAllCalendarsSelected: Boolean
        get() = calendars.isNotEmpty() && calendars.all { it.visible }
}
