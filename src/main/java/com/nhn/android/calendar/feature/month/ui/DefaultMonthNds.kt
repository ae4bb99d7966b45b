/*
 * Reports month-view interactions to Nds analytics. Quick-menu events go under Category.VIEW_QUICK
 * and all other events go under Category.VIEW. The screen is looked up again on every send, so
 * each event is tagged with whichever screen, month or dual, is current at that moment.
 */
package com.nhn.android.calendar.feature.month.ui

import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.mobile.ui.quick.QuickMenu
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.feature.mobile.month.logic.MonthNds
import javax.inject.Inject

internal class DefaultMonthNds @Inject constructor() : MonthNds {
    /**
     * A lambda rather than a stored value, so the screen is resolved again on each call instead of
     * once at construction.
     */
    private val screenProvider: () -> Screen = { getMainScreen() }

    private fun QuickMenu.toAction(): Action {
        return when (this) {
            QuickMenu.DIARY -> Action.ADD_DIARY
            QuickMenu.TODO -> Action.ADD_TASK
            QuickMenu.HABIT -> Action.ADD_HABIT
            QuickMenu.SCHEDULE -> Action.ADD_EVENT
            QuickMenu.QUICK_STICKER -> Action.ADD_QUICK_STICKER
        }
    }

    private fun getMainScreen(): Screen {
        return MainNdsScreen.resolveMonthOrDualScreen()
    }

    override fun showQuickMenu(quickMenu: QuickMenu) {
        Nds.sendEvent(screenProvider(), Category.VIEW_QUICK, quickMenu.toAction())
    }

    override fun dismissQuickMenu() {
        Nds.sendEvent(screenProvider(), Category.VIEW_QUICK, Action.CANCEL)
    }

    override fun setSwipeEnabled(isMonthView: Boolean, isForward: Boolean) {
        val action = when {
            // Worked cases: (false, true) gives SWIPE_RIGHT and (false, false) gives SCROLL_DOWN.
            // Once isMonthView is true, (true, true) gives SWIPE_LEFT and (true, false) gives
            // SCROLL_UP.
            isMonthView.not() -> if (isForward) Action.SWIPE_RIGHT else Action.SCROLL_DOWN
            isForward -> Action.SWIPE_LEFT
            else -> Action.SCROLL_UP
        }
        Nds.sendEvent(screenProvider(), Category.VIEW, action)
    }

    override fun refreshMonth() {
        Nds.sendEvent(screenProvider(), Category.VIEW, Action.SELECT_DAY)
    }

    override fun scrollToToday() {
        Nds.sendEvent(screenProvider(), Category.VIEW, Action.SELECT_DAY_LONG)
    }

    override fun clearSelection() {
        // No event is sent when the screen resolves to NONE. The provider runs again for the send,
        // so the screen is looked up twice.
        if (screenProvider() != Screen.NONE) {
            Nds.sendEvent(screenProvider(), Category.VIEW, Action.SELECT_DAY_DIMMED)
        }
    }
}
