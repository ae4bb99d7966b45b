/*
 * Logs one VIEW-category Nds event when the month view scrolls, sent to the screen resolved as
 * month or dual at that moment. The action is chosen from two inputs: whether the target position
 * is ahead of the current one, and the horizontal month-view setting read from Settings.
 */
package com.nhn.android.calendar.feature.main.month.ui.nds

import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.legacy.database.bo.Settings

object MonthCalendarNds {
    val screen = NdsEvents.Screen.EVENT_ADD

    @JvmStatic
    fun sendScrollNds(scrollPosition: Int, previousScrollPosition: Int, targetPosition: Int) {
        // A target of -1 means there is no target, and equal positions mean nothing moved, so
        // neither case sends an event.
        if (scrollPosition != previousScrollPosition && targetPosition != -1) {
            // For example, scrollPosition 3 and target 4 count as down, while a target of 2 takes
            // the else branch.
            val scrollDown = scrollPosition < targetPosition
            val isHorizontal = Settings.getInstance().isMonthViewHorizontal

            if (scrollDown) {
                // With the horizontal setting on, a downward move is logged as SCROLL_UP;
                // otherwise it is logged as SWIPE_LEFT.
                val action = if (isHorizontal) {
                    NdsEvents.Action.SCROLL_UP
                } else {
                    NdsEvents.Action.SWIPE_LEFT
                }

                val screen = MainNdsScreen.resolveMonthOrDualScreen()
                Nds.sendEvent(screen, NdsEvents.Category.VIEW, action)
            } else {
                val action = if (isHorizontal) {
                    NdsEvents.Action.SCROLL_DOWN
                } else {
                    NdsEvents.Action.SWIPE_RIGHT
                }

                val screen = MainNdsScreen.resolveMonthOrDualScreen()
                Nds.sendEvent(screen, NdsEvents.Category.VIEW, action)
            }
        }
    }
}
