/*
 * Sends the calendar ordering to the server, numbering each calendar by its position in the given
 * list. The result is true only when the call returns a successful status; a thrown exception is
 * logged and reported as false.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.calendar

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarSortOrder
import com.nhn.android.calendar.core.mobile.network.api.calendar.CalendarApi
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.request.CalendarOrder
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.request.CalendarOrderListRequest
import timber.log.Timber
import javax.inject.Inject

internal class DefaultCalendarNetworkDataSource @Inject constructor(
    private val calendarApi: CalendarApi,
) : CalendarNetworkDataSource {

    override suspend fun updateSortOrder(sortOrders: List<CalendarSortOrder>): Boolean {
        // For example, the calendars [a, b, c] are sent as the orders (a, 0), (b, 1), (c, 2).
        val request = CalendarOrderListRequest(
            sortOrders.mapIndexed { index, calendarSortOrder ->
                CalendarOrder(calendarSortOrder.calendarUid, index)
            }
        )
        val result = try {
            calendarApi.changeCalendarListSortOrder(request).isSuccessful
        } catch (e: Exception) {
            Timber.w(e)
            false
        }

        return result
    }
}
