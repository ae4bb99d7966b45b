/*
 * Declares the month view's event types; each carries one Datetime, except the time-zone change
 * event, which carries nothing.
 */
package com.nhn.android.calendar.ui.main.month.event

import com.nhn.android.calendar.support.date.Datetime

interface MonthViewEvent {
    class DateSelectedEvent(val dateTime: Datetime)

    class SelectedDateChangedEvent(val dateTime: Datetime)

    class ChangeMonthTitleEvent(val datetime: Datetime)

    class WriteStickerEvent(val datetime: Datetime)

    class TimeZoneChangeEvent
}
