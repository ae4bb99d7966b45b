/*
 * Converts a shared calendar resource into a list row state. It also turns a row into a sort-order
 * record keyed by the calendar id taken from the row's path.
 */
@file:JvmName("CalendarListItemUiStateKt")

package com.nhn.android.calendar.core.mobile.ui.model.calendar

import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarSortOrder

/**
 * The external flag is set when the resource has an account id. The scope is derived from the
 * whole resource, not from a single field.
 */
fun CalendarCommonResource.toCalendarListItemUiState(): CalendarListItemUiState = CalendarListItemUiState(
    calendarPath = calendarPath,
    calendarId = calendarId,
    calendarName = calendarName,
    categoryColorId = categoryColorId,
    calendarType = calendarType,
    calendarScope = CalendarScope.fromCalendarCommonResource(this),
    isSubscribeCalendar = isSubscribed,
    isExternalCalendar = hasAccountId(),
    isShared = isMultiMember,
    isOpened = isOpened,
    sortOrder = sortOrder,
)

/**
 * The sortOrder argument is used instead of the row's own sortOrder field, so callers can supply
 * the row's new position after reordering.
 */
fun CalendarListItemUiState.toCalendarSortOrder(sortOrder: Int) =
    CalendarSortOrder(
        calendarUid = CalDavPathUtils.getCalendarId(this.calendarPath),
        sortOrder = sortOrder,
    )
