/*
 * Closed set of drawer events: argument-free singletons for the destinations it can open, plus
 * data classes that carry a banner state or a calendar count.
 */
package com.nhn.android.calendar.feature.main.drawer.ui

import com.nhn.android.calendar.feature.main.drawer.ui.model.BannerUiState

/**
 * Sealed, so a `when` over these events can cover every case without an else branch.
 */
internal sealed class DrawerEvent {
    data object ShowAnniversary : DrawerEvent()

    data object ShowTimeTable : DrawerEvent()

    data object ShowPhotoAlbum : DrawerEvent()

    data object ShowCalendarList : DrawerEvent()

    data object ShowSubscribeCalendars : DrawerEvent()

    data object ShowDiary : DrawerEvent()

    data object ShowInvitation : DrawerEvent()

    data object ShowSetting : DrawerEvent()

    data object ShowTodo : DrawerEvent()

    data class ShowBanner(val bannerUiState: BannerUiState) : DrawerEvent()

    /**
     * As data classes, two events with the same myCalendarSize are equal.
     */
    data class CreateShareCalendar(val myCalendarSize: Int) : DrawerEvent()

    data class CreatePrivateCalendar(val myCalendarSize: Int) : DrawerEvent()
}
