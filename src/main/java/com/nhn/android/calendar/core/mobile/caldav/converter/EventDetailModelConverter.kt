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
        // Each response entry gives one item in the same order. The iCalendar string is built from
        // both the calendar data and the status of that entry.
        return responseBody.responses.map {
            EventDetailCalDavData(
                url = it.href.toUrl(),
                eTag = it.eTag,
                calendar = ICalendarStringUtils.getICalendarString(it.calendarData, it.status),
            )
        }.toMutableList()
    }
}
