/*
 * Groups three month-view event classes under one sealed interface, each holding a single
 * Datetime.
 */
package com.nhn.android.calendar.feature.main.month.ui.event

import com.nhn.android.calendar.legacy.datetime.Datetime

sealed interface MonthViewEvent {

    class SelectedDateChangedEvent(val dateTime: Datetime)

    class ChangeMonthTitleEvent(val datetime: Datetime)

    class DateSelectedEvent(val dateTime: Datetime)
}
