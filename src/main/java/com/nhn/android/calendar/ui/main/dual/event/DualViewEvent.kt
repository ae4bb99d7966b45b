/*
 * Groups the event payload classes for moving between month, dual and day views, carrying a target
 * date, a scrolling flag, or the previous and new view type.
 */
package com.nhn.android.calendar.ui.main.dual.event

import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.ui.main.dual.DualViewType

interface DualViewEvent {
    class ShowMonthView(val datetime: Datetime)

    class ShowDualViewFromMonthView

    class ShowDualView

    class ScrollStateChanged(val isScrolling: Boolean)

    class DualViewTypeChanged(val previousViewType: DualViewType, val currentViewType: DualViewType)
}
