package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * Update body of a calendar with an alarm: the NaverCalendarUpdateRequestBody properties plus the
 * schedule and anniversary reminder times. Unannotated constructor parameters go to that class.
 */
@Root(name = "propertyupdate", strict = false)
@Namespace(prefix = "D", reference = "DAV:")
class NotifiableCalendarUpdateRequestBody(
    actionType: String,
    colorId: Int,
    opened: Boolean,
    calendarType: String,
    name: String,
    description: String?,
    receivingSharedEventAlarm: Boolean?,
    receivingInvitationAlarm: Boolean?,
    sharedEventAlarmMediaType: String?,
    invitationAlarmMediaType: String?,
    memberList: CalendarMemberElement?,
    @field:Element(name = "alarm-schedule-time")
    @field:Path(value = "D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var scheduleTime: String = "",
    @field:Element(name = "alarm-anniversary-time")
    @field:Path(value = "D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var anniversaryTime: String = "",
) : NaverCalendarUpdateRequestBody(
    name,
    description,
    actionType,
    colorId,
    opened,
    calendarType,
    receivingSharedEventAlarm,
    receivingInvitationAlarm,
    sharedEventAlarmMediaType,
    invitationAlarmMediaType,
    memberList,
)
