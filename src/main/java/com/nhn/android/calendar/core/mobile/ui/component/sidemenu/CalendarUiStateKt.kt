/*
 * Converts a CalendarCommonResource into a CalendarUiState for the side menu, copying most fields
 * directly and deriving the scope and the external flag.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sidemenu

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope

const val UNSET_ID = -1L

/**
 * showCalendar is fixed to true, and a calendar counts as external whenever the resource has an
 * account id.
 */
fun CalendarCommonResource.toCalendarUiState() = CalendarUiState(
    id = calendarId,
    name = calendarName,
    categoryColorId = categoryColorId,
    ownerMail = ownerMail,
    visible = visible,
    calendarType = calendarType,
    calendarScope = CalendarScope.fromCalendarCommonResource(this),
    isSubscribeCalendar = isSubscribed,
    isExternalCalendar = hasAccountId(),
    isReservationCalendar = isReservationRestricted,
    showCalendar = true,
    memberSize = memberSize,
    isOpened = isOpened,
)
