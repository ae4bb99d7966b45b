/*
 * Builds sample album calendars: a fixed mix of personal, diary and shared calendars, followed by
 * generated shared ones.
 */
package com.nhn.android.calendar.feature.mobile.album.setting.logic

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState
import com.nhn.android.calendar.core.model.calendar.CalendarType

/**
 * Four fixed calendars with ids 1 to 4, then extraCount more; an extraCount of 0 or less gives
 * only the fixed four.
 */
fun createDummyAlbumCalendars(extraCount: Int = 0): List<CalendarUiState> {
    // The fixed four differ in scope, type, member count and opened flag.
    val calendars = listOf(
        CalendarUiState(id = 1L, name = "내 캘린더", categoryColorId = 28, calendarScope = CalendarScope.MY),
        CalendarUiState(id = 2L, name = "내 다이어리", calendarType = CalendarType.DIARY, calendarScope = CalendarScope.SHARED),
        CalendarUiState(id = 3L, name = "우리 가족 캘린더", categoryColorId = 18, calendarScope = CalendarScope.SHARED, memberSize = 2),
        CalendarUiState(id = 4L, name = "탄천 러닝크루", categoryColorId = 22, calendarScope = CalendarScope.SHARED, isOpened = true),
    )
    return calendars + (1..extraCount).map {
        // Ids continue after the fixed list, so with extraCount 2 the extra ids are 5 and 6, each
        // with the same name and color.
        CalendarUiState(id = calendars.size.toLong() + it, name = "캘린더명", categoryColorId = 22, calendarScope = CalendarScope.SHARED)
    }
}
