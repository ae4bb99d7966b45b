/*
 * Extends the calendar update body with the two alarm notification times, both written under
 * D:set/D:prop of a propertyupdate request.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * The seven leading parameters are not properties here. They are passed unchanged to
 * BaseCalendarUpdateRequestBody. Only the two alarm fields are declared in this class, and both
 * are required, so they are written even when empty.
 */
@Root(name = "propertyupdate", strict = false)
@Namespace(prefix = "D", reference = "DAV:")
class CalendarUpdateRequestBody(
    alarmMediaType: String,
    calendarColorId: Int,
    opened: Boolean,
    shared: Boolean,
    calendarType: String,
    displayName: String,
    calendarDescription: String?,

    @field:Element(name = "alarm-schedule-time")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:set/D:prop")
    var alarmScheduleTime: String = "",

    @field:Element(name = "alarm-anniversary-time")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:set/D:prop")
    var alarmAnniversaryTime: String = ""
) : BaseCalendarUpdateRequestBody(
    alarmMediaType = alarmMediaType,
    calendarColorId = calendarColorId,
    opened = opened,
    shared = shared,
    calendarType = calendarType,
    displayName = displayName,
    calendarDescription = calendarDescription,
)
