/*
 * Groups the drawer's calendar lists and banners into one immutable snapshot, and every list
 * defaults to empty.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.model

import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendar
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState

/**
 * selectedCalendar defaults to null, so a default instance carries no selection.
 */
data class DrawerItemsUiState(
    val myCalendars: List<CalendarUiState> = listOf(),
    val externalCalendars: List<CalendarUiState> = listOf(),
    val banners: List<BannerUiState> = listOf(),
    val subscribeCalendars: List<CalendarUiState> = listOf(),
    val selectedCalendar: SelectedCalendar? = null,
)
