/*
 * Turns schedule detail data into the calendar row's UI state. It returns null when the data names
 * specific refresh fields and the calendar is not one of them. Otherwise it derives sharing,
 * openness and editability from the calendar info, member count and authority.
 */
@file:JvmName("CalendarUiStateKt")

package com.nhn.android.calendar.feature.detail.calendar.ui

import com.nhn.android.calendar.core.mobile.data.util.CalendarUtils
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

fun ScheduleUiData.toCalendarUiState(): CalendarUiState? {
    // A null refreshFields always builds the state; a non-null set without Calendar yields null.
    if (this.refreshFields != null && !this.refreshFields.contains(RefreshField.Calendar)) {
        return null
    }

    val isEnabled = this.eventRepeatCompositionType != RepeatCompositionType.EXCEPT &&
        !this.scheduleAuthority.isReadOnly
    // Two or more members count as shared, so memberSize 1 gives false. Subscriber or reservation
    // calendars are never shown as shared or open.
    val isShared = this.memberSize >= 2

    return CalendarUiState(
        calendarName = CalendarUtils.withCalendarPrefix(this.calendarInfo, this.memberSize),
        isShared = isShared && !this.calendarInfo.isSubscriberOrReservation,
        isOpened = this.calendarInfo.isOpen && !this.calendarInfo.isSubscriberOrReservation,
        isEnabled = isEnabled,
        showRecentTooltip = this.isShowRecentTooltip
    )
}
