/*
 * Logs an Nds analytics event for the reservation detail action, then opens the given detail URL
 * in the in-app browser through the injected CalendarNavigator.
 */
package com.nhn.android.calendar.feature.detail.reservation.logic

import android.content.Context
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents

class ReservationDetailLanding(
    private val calendarNavigator: CalendarNavigator,
) {

    fun openDetailPage(
        context: Context,
        detailUrl: String,
    ) {
        // The event is sent before navigation starts, so it is recorded regardless of how
        // startInAppBrowser turns out.
        Nds.sendEvent(
            screen = NdsEvents.Screen.EVENT_ADD,
            category = NdsEvents.Category.EDIT,
            action = NdsEvents.Action.RSV_DETAIL,
        )
        calendarNavigator.startInAppBrowser(context, detailUrl)
    }
}
