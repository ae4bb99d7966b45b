/*
 * Relays the quick menu's show, select and dismiss callbacks to the app event bus and to Nds
 * analytics. Each public entry is @JvmStatic on an object, so Java callers can reach it as a plain
 * static method. onShow hides the floating button unless the triggering view is the floating write
 * button itself. onDismiss shows the button again under the same condition, so callers should pass
 * the same id to both. A dismiss is logged as a cancel only when no menu item was clicked, and
 * selections are logged through getNdsAction.
 */
package com.nhn.android.calendar.feature.quick

import android.graphics.Rect

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.mobile.ui.quick.QuickEvent
import com.nhn.android.calendar.core.mobile.ui.quick.QuickMenu
import com.nhn.android.calendar.feature.mobile.month.ui.QuickMenuEvent
import com.nhn.android.calendar.legacy.event.EventBusProvider

import java.time.LocalDate

import kotlin.jvm.JvmStatic

object QuickViewCallbackDelegator {
    private fun isFloatingWriteButton(id: Int): Boolean {
        return id == R.id.floating_write_button
    }

    @JvmStatic
    private fun getNdsAction(quickMenu: QuickMenu): Action {
        // This `when` is an expression with no else branch, so a new QuickMenu constant will not
        // compile until it is mapped to an Action here.
        return when (quickMenu) {
            QuickMenu.DIARY -> Action.ADD_DIARY
            QuickMenu.TODO -> Action.ADD_TASK
            QuickMenu.HABIT -> Action.ADD_HABIT
            QuickMenu.SCHEDULE -> Action.ADD_EVENT
            QuickMenu.QUICK_STICKER -> Action.ADD_QUICK_STICKER
        }
    }

    @JvmStatic
    fun onDismiss(isClickMenu: Boolean, floatingId: Int, screen: Screen) {
        EventBusProvider.post(QuickEvent.QuickDismiss())

        if (!isFloatingWriteButton(floatingId)) {
            EventBusProvider.post(QuickMenuEvent.ShowFloatingButton())
        }

        // Dismissal after a menu click is already logged by onMenuSelected, so only a plain
        // dismissal counts as a cancel.
        if (!isClickMenu) {
            Nds.sendEvent(screen, Category.VIEW_QUICK, Action.CANCEL)
        }
    }

    @JvmStatic
    fun onMenuSelected(menu: QuickMenu, selectedDate: LocalDate?, screen: Screen) {
        Nds.sendEvent(screen, Category.VIEW_QUICK, getNdsAction(menu))

        // The selection is always logged, but with a null date no QuickMenuSelected event is
        // posted, so nothing downstream reacts.
        if (selectedDate != null) {
            EventBusProvider.post(QuickEvent.QuickMenuSelected(menu, selectedDate))
        }
    }

    @JvmStatic
    fun onShow(clickRect: Rect?, floatingButtonId: Int, screen: Screen) {
        if (!isFloatingWriteButton(floatingButtonId)) {
            EventBusProvider.post(QuickMenuEvent.HideFloatingButton())
        }

        // The click rect is forwarded as-is and may be null.
        EventBusProvider.post(QuickEvent.QuickShown(clickRect))
        Nds.sendEvent(
            screen,
            Category.VIEW,
            Action.SELECT_DAY_LONG,
        )
    }
}
