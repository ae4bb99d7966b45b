package com.nhn.android.calendar.core.mobile.caldav.converter

import com.nhn.android.calendar.core.common.support.util.toUrl
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailCalDavData
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.converter.ResponseModelConverter
import com.nhn.android.calendar.core.mobile.caldav.utils.ICalendarStringUtils

class EventDetailModelConverter :
    ResponseModelConverter<EventDetailResponseBody, List<EventDetailCalDavData>> {
    override fun convert(
        responseBody: EventDetailResponseBody,
    ): List<EventDetailCalDavData> {
        // Each response entry gives one item in the same order. The iCalendar is built from the
        // calendar data; the status of that entry goes into the log when it cannot be built.
        return responseBody.responses.map {
            EventDetailCalDavData(
                href = it.href.toUrl(),
                eTag = it.etag,
                calendar = ICalendarStringUtils.buildCalendar(it.calendarData, it.status),
            )
        }.toMutableList()
    }
}
