/*
 * Defines the closed set of events for the side drawer, each an immutable value that carries only
 * the data its action needs. Actions that need no data are singleton objects. Because the class is
 * sealed, a `when` over it can be exhaustive, so adding a subtype makes every such `when` handle
 * it.
 */
package com.nhn.android.calendar.feature.main.drawer.ui

import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarType
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.feature.main.drawer.ui.model.BannerUiState

sealed class DrawerViewModelEvent {
    data class SelectCalendar(
        val type: SelectedCalendarType,
        val calendarType: CalendarType,
        val calendarId: Long,
        val name: String,
    ) : DrawerViewModelEvent()

    /**
     * The three visibility events have the same fields, so only the subtype tells which calendar
     * group the index and state belong to.
     */
    data class UpdateMyCalendarVisible(
        val index: Int,
        val calendarUiState: CalendarUiState,
        val visible: Boolean,
    ) : DrawerViewModelEvent()

    data class UpdateExternalCalendarVisible(
        val index: Int,
        val calendarUiState: CalendarUiState,
        val visible: Boolean,
    ) : DrawerViewModelEvent()

    data class UpdateSubscribeCalendarVisible(
        val index: Int,
        val calendarUiState: CalendarUiState,
        val visible: Boolean,
    ) : DrawerViewModelEvent()

    /**
     * A data object is a single shared instance with a readable toString.
     */
    data object SelectAllCalendars : DrawerViewModelEvent()

    data class UpdateHoliday(val visible: Boolean) : DrawerViewModelEvent()
    data class UpdateSolarTerm(val visible: Boolean) : DrawerViewModelEvent()
    data class UpdateLunar(val visible: Boolean) : DrawerViewModelEvent()

    data class CancelBanner(val bannerUiState: BannerUiState) : DrawerViewModelEvent()

    /**
     * Holds callbacks rather than data, and lambdas compare by reference, so two ShareSns built
     * from separate lambdas are usually unequal despite being a data class.
     */
    data class ShareSns(
        val sendMessage: () -> Unit,
        val showNetworkErrorToast: () -> Unit,
    ) : DrawerViewModelEvent()

    data object DismissInviteModal : DrawerViewModelEvent()

    data object RemoveSideMenuCoachMark : DrawerViewModelEvent()
    data object RemoveCalendarAddCoachMark : DrawerViewModelEvent()
    data object RemoveCalendarManageCoachMark : DrawerViewModelEvent()
}
