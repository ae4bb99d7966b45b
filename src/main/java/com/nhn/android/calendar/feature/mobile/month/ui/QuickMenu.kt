/*
 * Shows the quick menu popup for a day cell while state.isVisible is true. It hands the popup a
 * QuickViewDelegate that reads the target rect and date from state.menuData. The delegate's
 * callbacks log floating-button and quick events through AppModuleConnectors.Default, and they
 * forward show and dismiss requests to MonthNds. toQuickMenuData builds that menu data from a
 * DayLongClickItem.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import android.graphics.Rect
import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.common.AppModuleConnectors
import com.nhn.android.calendar.core.mobile.ui.quick.QuickEvent
import com.nhn.android.calendar.core.mobile.ui.quick.QuickMenu
import com.nhn.android.calendar.core.mobile.ui.quick.QuickView
import com.nhn.android.calendar.core.mobile.ui.quick.actionview.Action
import com.nhn.android.calendar.core.mobile.ui.quick.actionview.QuickActionView
import com.nhn.android.calendar.core.mobile.ui.quick.composable.QuickMenuData
import com.nhn.android.calendar.core.mobile.ui.quick.composable.QuickMenuPopup
import com.nhn.android.calendar.core.mobile.ui.quick.composable.QuickMenuState
import com.nhn.android.calendar.feature.mobile.month.logic.MonthNds
import java.time.LocalDate

@Composable
fun QuickMenu(
    state: QuickMenuState,
    nds: MonthNds,
    onDismiss: () -> Unit,
    onSelected: (Action) -> Unit,
) {
    // The delegate is recreated on every recomposition, and its getters read state.menuData only
    // when called, so they return the current rect and date.
    val delegate = object : QuickView.QuickViewDelegate {
        override fun getTargetRect(view: QuickActionView?): Rect {
            return state.menuData.rect
        }

        // Unlike QuickViewCallbackDelegator.onShow, this always hides the floating button. It then
        // logs QuickShown and scrolls the month view to today, ignoring index.
        override fun applyTargetRect(rect: Rect?, index: Int) {
            AppModuleConnectors.Default.log(
                QuickMenuEvent.HideFloatingButton(),
            )
            AppModuleConnectors.Default.log(
                QuickEvent.QuickShown(rect),
            )
            nds.scrollToToday()
        }

        override fun getDate(view: QuickActionView?): LocalDate {
            return state.menuData.date
        }

        // The menu is shown even when date is null; only the selection log needs a date.
        override fun openMenu(
            menu: QuickMenu,
            date: LocalDate?,
        ) {
            nds.showQuickMenu(menu)
            date?.let {
                AppModuleConnectors.Default.log(
                    QuickEvent.QuickMenuSelected(menu, it),
                )
            }
        }

        // Dismissal is always logged and the floating button is always shown again. When keepMenu
        // is true, dismissQuickMenu is skipped.
        override fun onMenuDismissed(keepMenu: Boolean, index: Int) {
            AppModuleConnectors.Default.log(
                QuickEvent.QuickDismiss(),
            )
            AppModuleConnectors.Default.log(
                QuickMenuEvent.ShowFloatingButton(),
            )
            if (keepMenu.not()) {
                nds.dismissQuickMenu()
            }
        }
    }
    // The delegate is built even while hidden, but the popup is composed only while visible.
    if (state.isVisible) {
        QuickMenuPopup(
            position = state.menuData.position,
            onSelected = onSelected,
            onDismiss = onDismiss,
            quickViewDelegate = delegate,
        )
    }
}

/**
 * The bound is converted with toAndroidRect, and getTargetRect later returns that rect; the offset
 * becomes the popup position.
 */
fun DayLongClickItem.toQuickMenuData(): QuickMenuData {
    return QuickMenuData(
        date = date,
        rect = bound.toAndroidRect(),
        position = offset,
    )
}
