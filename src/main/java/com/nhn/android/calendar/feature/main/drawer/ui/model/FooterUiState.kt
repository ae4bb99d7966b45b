/*
 * Bundles three calendar states for the footer; there are no defaults, so callers must supply all
 * three.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.model

import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState

data class FooterUiState(
    val holidayCalendarUiState: CalendarUiState,
    val lunarCalendarUiState: CalendarUiState,
    val solarTermCalendarUiState: CalendarUiState,
)
