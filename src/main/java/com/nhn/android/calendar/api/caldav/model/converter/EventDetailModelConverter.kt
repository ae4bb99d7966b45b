/*
 * Converts a multi-event detail response into one EventDetailCalDavData per entry. Each result
 * pairs the decoded href and etag with an iCalendar string built from the entry's calendar data
 * and status.
 */
package com.nhn.android.calendar.api.caldav.model.converter

import com.nhn.android.calendar.api.caldav.model.EventDetailCalDavData
import com.nhn.android.calendar.api.caldav.model.EventDetailResponseBody
import com.nhn.android.calendar.api.caldav.utils.ICalendarStringUtils
import com.nhn.android.calendar.support.extensions.toUrlDecode

class EventDetailModelConverter : ResponseModelConverter<EventDetailResponseBody, List<EventDetailCalDavData>> {

    override fun convert(responseBody: EventDetailResponseBody): List<EventDetailCalDavData> = responseBody.responses.map {
        EventDetailCalDavData(
            href = it.href.toUrlDecode(),
            etag = it.etag,
            iCalString = ICalendarStringUtils.buildICalString(it.calendarData, it.status),
        )
    }
}
