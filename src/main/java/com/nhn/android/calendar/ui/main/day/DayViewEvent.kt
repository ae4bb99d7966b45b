/*
 * Declares the day view's event classes, nested in an interface with no members; each class only
 * holds values, such as a date, a view type or header flags and positions.
 */
package com.nhn.android.calendar.ui.main.day

import com.nhn.android.calendar.support.date.Datetime

interface DayViewEvent {

    class DateChangedEvent(val datetime: Datetime)
    class ShowMonthViewBeforeDualView(val datetime: Datetime)
    class ShowTodayButtonEvent(val isAfter: Boolean)
    class HideTodayButtonEvent()
    class DayViewTypeChanged(val dayViewType: DayViewType)
    /**
     * Puts three header visibility flags and three layout positions into one event.
     */
    class HeaderViewChangeEvent(
        val isShowDay: Boolean,
        val isShowLunarAndAnnual: Boolean,
        val isShowWeather: Boolean,
        val dualViewMidTop: Int,
        val dualViewBottom: Int,
        val dayViewTop: Int
    )
}
