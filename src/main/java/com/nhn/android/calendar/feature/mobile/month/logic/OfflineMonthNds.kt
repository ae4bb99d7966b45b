/*
 * Implements MonthNds with all six methods doing nothing, so MonthState's swipe, refresh and
 * selection-clearing calls have no effect; it is injectable through its empty constructor.
 */
package com.nhn.android.calendar.feature.mobile.month.logic

import com.nhn.android.calendar.core.mobile.ui.quick.QuickMenu

import javax.inject.Inject

class OfflineMonthNds @Inject constructor() : MonthNds {
    override fun showQuickMenu(quickMenu: QuickMenu) = Unit
    override fun dismissQuickMenu() = Unit
    override fun setSwipeEnabled(isRight: Boolean, animate: Boolean) = Unit
    override fun scrollToToday() = Unit
    override fun refreshMonth() = Unit
    override fun clearSelection() = Unit
}
