/*
 * Builds drawer UI state from a shared calendar resource by copying its fields one to one. Scope
 * is derived from the whole resource through CalendarScope.from, and showCalendar is always true.
 */
@file:JvmName("CalendarUiStateKt")

package com.nhn.android.calendar.feature.main.drawer.ui.model

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope

fun CalendarCommonResource.toCalendarUiState(): CalendarUiState {
    return CalendarUiState(
        id = id,
        name = name,
        categoryColorId = categoryColorId,
        ownerMail = ownerMail,
        visible = visible,
        calendarType = calendarType,
        calendarScope = CalendarScope.from(this),
        isSubscribeCalendar = isSubscribeCalendar,
        isExternalCalendar = isExternalCalendar,
        isReservationCalendar = isReservationCalendar,
        showCalendar = true,
        memberSize = memberSize,
        isOpened = isOpened
    )
}
