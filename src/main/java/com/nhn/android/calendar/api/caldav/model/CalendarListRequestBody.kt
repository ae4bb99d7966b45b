/*
 * Describes a WebDAV propfind body that names the calendar properties to fetch. Its element names
 * match those that CalendarListResponse reads back: display name, ctag, sync token, calendar type
 * and privilege set.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * In a propfind only the element names matter, because the server supplies the values in its
 * reply, so each field is an empty String placeholder.
 */
@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class CalendarListRequestBody {

    @field:Element(name = "displayname", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "D:prop")
    var displayName: String = ""

    @field:Element(name = "getctag", required = false)
    @field:Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    @field:Path(value = "D:prop")
    var ctag: String = ""

    @field:Element(name = "sync-token", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "D:prop")
    var syncToken: String = ""

    /**
     * Asking for the privilege set lets the reply carry the privilege entries that
     * CalendarListResponse checks for read and write.
     */
    @field:Element(name = "current-user-privilege-set", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "D:prop")
    var currentUserPrivilegeSet: String = ""

    @field:Element(name = "calendar-type", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var calendarType: String = ""
}
