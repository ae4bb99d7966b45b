/*
 * Turns a parsed CalDAV calendar listing into Calendar objects: convertFilteredCalendars drops the
 * entries for the request URL and the user-info URLs, then toCalendar maps each remaining
 * response. Hrefs are URL-decoded both for comparison and for the stored url.
 */
package com.nhn.android.calendar.api.caldav.model.converter

import com.nhn.android.calendar.api.caldav.model.CalendarListResponse
import com.nhn.android.calendar.api.caldav.model.CalendarListResponseBody
import com.nhn.android.calendar.db.model.ACLRole
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.model.type.CalendarType
import com.nhn.android.calendar.support.extensions.toUrlDecode

class CalendarListModelConverter(
    val isNaver: Boolean
) : ResponseModelConverter<CalendarListResponseBody, List<Calendar>> {

    /**
     * The type is looked up once and also decides timetable; role and open are set only when
     * isNaver is false and the entry has read but not write privilege, and otherwise keep
     * Calendar's defaults.
     */
    private fun toCalendar(response: CalendarListResponse): Calendar {
        val type = CalendarType.findBy(response.calendarType)

        return Calendar().also {
            it.url = response.href.toUrlDecode()
            it.name = response.displayName
            it.ctag = response.ctag
            it.type = type
            it.timetable = type == CalendarType.TIMETABLE

            // 네이버 외 캘린더 중 읽기 전용인 경우 구독 캘린더로 처리
            if (isNaver.not() && response.readPrivilegeOnly && response.writePrivilegeOnly.not()) {
                it.role = ACLRole.SUBSCRIBER
                it.open = true
            }
        }
    }

    override fun convert(responseBody: CalendarListResponseBody): List<Calendar> {
        return arrayListOf()
    }

    /**
     * Matching uses the decoded form of each href, and the responses that remain keep their
     * original order.
     */
    fun convertFilteredCalendars(responseBody: CalendarListResponseBody, requestUrl: String, userInfoUrlList: List<String>): List<Calendar> {
        // 요청한 주소와 사용자 정보 주소의 캘린더 제거
        return responseBody.responses
            .filterNot { requestUrl == it.href.toUrlDecode() }
            .filterNot { userInfoUrlList.contains(it.href.toUrlDecode()) }
            .map { toCalendar(it) }
    }

}
