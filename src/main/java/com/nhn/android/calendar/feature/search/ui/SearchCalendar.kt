/*
 * Pairs one calendar's UI state with mutable visibility, checked and enabled flags.
 */
package com.nhn.android.calendar.feature.search.ui

import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState

data class SearchCalendar(
    val calendarUiState: CalendarUiState,
    var isVisible: Boolean,
    var isChecked: Boolean,
    var isEnabled: Boolean,
)
