/*
 * Java-callable static versions of the quick menu delegate callbacks, each taking the MonthNds to
 * act on. Unlike the Compose delegate, show and dismiss log floating-button events only when
 * keepFloatingButton is false.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import android.graphics.Rect
import com.nhn.android.calendar.core.common.AppModuleConnectors
import com.nhn.android.calendar.core.mobile.ui.quick.QuickEvent
import com.nhn.android.calendar.core.mobile.ui.quick.QuickMenu
import com.nhn.android.calendar.feature.mobile.month.logic.MonthNds
import java.time.LocalDate

object QuickViewCallbackDelegator {
    /**
     * Dismissal is always logged. The floating button reappears only if keepFloatingButton is
     * false, and the quick menu is dismissed only if keepMenu is false.
     */
    @JvmStatic
    fun onDismiss(keepMenu: Boolean, keepFloatingButton: Boolean, nds: MonthNds) {
        AppModuleConnectors.Default.log(
            QuickEvent.QuickDismiss(),
        )
        if (keepFloatingButton.not()) {
            AppModuleConnectors.Default.log(
                QuickMenuEvent.ShowFloatingButton(),
            )
        }
        if (keepMenu.not()) {
            nds.dismissQuickMenu()
        }
    }

    /**
     * The menu is shown regardless of date; a null date only skips the selection log.
     */
    @JvmStatic
    fun onMenuSelected(menu: QuickMenu, date: LocalDate?, nds: MonthNds) {
        nds.showQuickMenu(menu)
        date?.let {
            AppModuleConnectors.Default.log(
                QuickEvent.QuickMenuSelected(menu, it),
            )
        }
    }

    /**
     * Hide is logged before QuickShown, and scrolling to today runs last.
     */
    @JvmStatic
    fun onShow(rect: Rect?, keepFloatingButton: Boolean, nds: MonthNds) {
        if (keepFloatingButton.not()) {
            AppModuleConnectors.Default.log(
                QuickMenuEvent.HideFloatingButton(),
            )
        }
        AppModuleConnectors.Default.log(
            QuickEvent.QuickShown(rect),
        )
        nds.scrollToToday()
    }
}
