/*
 * Sends one VIEW-category Nds event for the month or dual screen when the visible month position
 * changes. The action comes from the scroll direction and from whether the month sectioned swipe
 * is switched off in Settings.
 */
package com.nhn.android.calendar.ui.main.month.nds

import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.common.nds.NdsEvents
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.ui.main.MainNdsScreen

object MonthCalendarNds {

    val screen: NdsEvents.Screen = NdsEvents.Screen.EVENT_ADD

    @JvmStatic
    fun sendMonthScrollNds(
        firstMonthPosition: Int,
        lastMonthPosition: Int
    ) {
        // Equal positions mean no month change, so nothing is sent.
        if (firstMonthPosition == lastMonthPosition) {
            return
        }

        // Going from a higher to a lower position counts as scrolling up. For example, 5 to 4
        // gives 1 > 0, which sends SCROLL_UP when isMonthSectionedSwipeOff is true and SWIPE_LEFT
        // otherwise.
        val isScrollingUp: Boolean = firstMonthPosition - lastMonthPosition > 0
        val isSectioned: Boolean = Settings.getInstance().isMonthSectionedSwipeOff

        when {
            isScrollingUp -> {
                Nds.sendEvent(
                    MainNdsScreen.getMonthOrDualScreen().eventName, NdsEvents.Category.VIEW.eventName,
                    (if (isSectioned) NdsEvents.Action.SCROLL_UP else NdsEvents.Action.SWIPE_LEFT).eventName
                )
            }
            else -> {
                Nds.sendEvent(
                    MainNdsScreen.getMonthOrDualScreen().eventName, NdsEvents.Category.VIEW.eventName,
                    (if (isSectioned) NdsEvents.Action.SCROLL_DOWN else NdsEvents.Action.SWIPE_RIGHT).eventName
                )
            }
        }
    }
}
