/*
 * Deserializes a CalDAV multistatus reply of calendar properties with Simple XML, adding the
 * server's own alarm settings and the calendar's member list to the fields inherited from
 * BaseCalendarPropertyResponseBody. Each value is reached through the path response/propstat/prop.
 * The member-list element there is unwrapped, so each navercal member entry becomes one
 * CalendarMemberProperty. strict = false on the root lets unrelated properties pass without error.
 * Because every element here is optional, an absent value keeps its default: false for the flags,
 * an empty string for the media types and an empty list for the members.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * 캘린더 속성 조회 응답 바디
 */
@Root(name = "multistatus", strict = false)
@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
)
class CalendarPropertyResponseBody : BaseCalendarPropertyResponseBody() {
    @field:Element(name = "receiving-invitation-alarm", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var receivingInvitationAlarm: Boolean = false

    @field:Element(name = "receiving-shared-event-alarm", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var receivingSharedEventAlarm: Boolean = false

    /**
     * The media type text is stored as the raw string, and this class does no check of its
     * content.
     */
    @field:Element(name = "shared-event-alarm-media-type", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var sharedEventAlarmMediaType: String = ""

    @field:Element(name = "invitation-alarm-media-type", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var invitationAlarmMediaType: String = ""

    /**
     * 캘린더 멤버 목록
     */
    @field:ElementList(entry = "member", inline = true, required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop/member-list")
    var memberList: MutableList<CalendarMemberProperty> = mutableListOf()
}
