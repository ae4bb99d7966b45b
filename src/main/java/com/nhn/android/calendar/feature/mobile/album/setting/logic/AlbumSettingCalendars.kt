/*
 * Builds the calendar list for the album settings screen, marking each calendar shown unless its
 * id is in the unselected set.
 */
package com.nhn.android.calendar.feature.mobile.album.setting.logic

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.toCalendarUiState

internal fun List<CalendarCommonResource>.toCalendarUiStates(
    unselectedIds: Set<Long>,
): List<CalendarUiState> = map { resource ->
    resource.toCalendarUiState().copy(visible = resource.calendarId !in unselectedIds)
}
