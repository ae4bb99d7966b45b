/*
 * Maps a CalDAV calendar-list response to Calendar models. filterCalendars drops each response
 * whose href, converted by toUrl, equals the request URL or appears in the user-info URL list. It
 * then converts the remaining responses through toCalendar and keeps their order. toCalendar
 * copies the path, name, ctag and type, and ownerView decides whether subscriber access is
 * inferred.
 */
package com.nhn.android.calendar.core.mobile.caldav.model.converter

import com.nhn.android.calendar.core.common.support.util.toUrl
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarListResponse
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarListResponseBody
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

internal class CalendarListModelConverter(val ownerView: Boolean) :
    ResponseModelConverter<CalendarListResponseBody, List<Calendar>> {

    override fun convert(responseBody: CalendarListResponseBody): List<Calendar> {
        return mutableListOf()
    }

    fun filterCalendars(
        responseBody: CalendarListResponseBody,
        requestUrl: String,
        userInfoUrlList: List<String>,
    ): List<Calendar> {
        // Example: with a request URL of /cal/, a response whose href converts to /cal/ is
        // excluded, and so is any href found in userInfoUrlList.
        return responseBody.responses
            .filterNot { requestUrl == it.href.toUrl() }
            .filterNot { userInfoUrlList.contains(it.href.toUrl()) }
            .map(::toCalendar)
            .toList()
    }

    private fun toCalendar(response: CalendarListResponse): Calendar {
        val type = CalendarType.findBy(response.calendarType)
        return Calendar().apply {
            path = response.href.toUrl()
            name = response.displayName
            cTag = response.ctag
            calendarType = type

            // Only outside owner view: a response with the first privilege flag but not the second
            // is marked as a subscriber calendar and opened.
            if (!ownerView && response.hasFirstPrivilegeFlag() && !response.hasSecondPrivilegeFlag()) {
                aclRole = ACLRole.SUBSCRIBER
                isOpen = true
            }
        }
    }
}
