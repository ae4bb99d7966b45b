/*
 * WebDAV propertyupdate body that puts each calendar setting under D:set/D:prop.
 * calendar-description uses the CalDAV namespace and the rest use navercal. toUpdateRequestBody
 * builds this class for calendars without an account id that are not HABIT and have no alarm.
 * Elements marked required=false may be null and are then left out. With strict=false, unknown
 * elements are ignored when reading.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "propertyupdate", strict = false)
open class NaverCalendarUpdateRequestBody(
    displayName: String,
    @field:Path("D:set/D:prop")
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @field:Element(required = false, name = "calendar-description")
    var calendarDescription: String? = "",
    @field:Path("D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "alarm-media-type")
    var alarmMediaType: String,
    @field:Path("D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "calendar-colorid")
    var calendarColorId: Int = 0,
    @field:Path("D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "opened")
    var opened: Boolean = false,
    @field:Path("D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "calendar-type")
    var calendarType: String = "",
    @field:Path("D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(required = false, name = "receiving-shared-event-alarm")
    var receivingSharedEventAlarm: Boolean? = null,
    @field:Path("D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(required = false, name = "receiving-invitation-alarm")
    var receivingInvitationAlarm: Boolean? = null,
    @field:Path("D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(required = false, name = "shared-event-alarm-media-type")
    var sharedEventAlarmMediaType: String? = null,
    @field:Path("D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(required = false, name = "invitation-alarm-media-type")
    var invitationAlarmMediaType: String? = null,
    @field:Path("D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(required = false, name = "member-list")
    var memberList: CalendarMemberElement? = null,
) : BaseCalendarUpdateRequestBody(displayName)
