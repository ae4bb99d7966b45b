/*
 * Suspending contract that sends the calendars' new sort orders and gives back a Boolean.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.calendar

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarSortOrder

interface CalendarNetworkDataSource {
    suspend fun updateSortOrder(sortOrders: List<CalendarSortOrder>): Boolean
}
