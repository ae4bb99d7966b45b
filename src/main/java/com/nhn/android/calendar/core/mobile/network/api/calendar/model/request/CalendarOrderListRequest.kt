package com.nhn.android.calendar.core.mobile.network.api.calendar.model.request

/**
 * The new order of the calendar list, one entry per calendar.
 */
data class CalendarOrderListRequest(
    val calendarOrders: List<CalendarOrder>,
)

/**
 * A calendar's uid and its new position in the list, counted from 0.
 */
data class CalendarOrder(
    val uid: String,
    val order: Int,
)
