/*
 * Namespaces the day view event payload classes; none of them implements DayViewEvent, and each
 * only carries the values it is built with.
 */
package com.nhn.android.calendar.feature.main.day.ui

import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.legacy.datetime.Datetime

interface DayViewEvent {
    class DateChangedEvent(val datetime: Datetime)
    class ShowMonthViewBeforeDualView(val datetime: Datetime)
    class DayViewTypeChanged(val dayViewType: DayViewType)
    class ShowTodayButtonEvent(val isVisible: Boolean)
    /**
     * Carries no data and is not a data class, so two instances are equal only if they are the
     * same object.
     */
    class HideTodayButtonEvent
    class HeaderViewChangeEvent(
        val isHeaderVisible: Boolean,
        val isHeaderAnimating: Boolean,
        val isHeaderPinned: Boolean,
        val headerTop: Int,
        val headerBottom: Int,
        val headerOffset: Int,
    )
}
