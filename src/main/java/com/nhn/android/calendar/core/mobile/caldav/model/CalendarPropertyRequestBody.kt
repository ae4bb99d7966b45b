/*
 * Extends the base property request with five more properties to fetch in a PROPFIND, all in the
 * vendor namespace and nested under D:prop. Each field defaults to empty, so it is written as an
 * empty element naming the wanted property. Every one is optional.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
open class CalendarPropertyRequestBody : BaseCalendarPropertyRequestBody() {

    /**
     * The two receiving-alarm properties and the two media-type properties below are only
     * requested here. Their values come back in the response body, not in these fields.
     */
    @field:Element(name = "receiving-shared-event-alarm", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var receivingSharedEventAlarm = ""

    @field:Element(name = "receiving-invitation-alarm", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var receivingInvitationAlarm = ""

    @field:Element(name = "shared-event-alarm-media-type", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var sharedEventAlarmMediaType = ""

    @field:Element(name = "invitation-alarm-media-type", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var invitationAlarmMediaType = ""

    /**
     * memberList is a plain string here, not a CalendarMemberElement, so the request writes only
     * an empty member-list element naming the property. It sends no member data.
     */
    @field:Element(name = "member-list", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var memberList = ""
}
