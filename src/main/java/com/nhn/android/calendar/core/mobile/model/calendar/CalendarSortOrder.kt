/*
 * Pairs a calendar uid with its position in the sort order.
 */
package com.nhn.android.calendar.core.mobile.model.calendar

data class CalendarSortOrder(
    val calendarUid: String,
    val sortOrder: Int,
)
