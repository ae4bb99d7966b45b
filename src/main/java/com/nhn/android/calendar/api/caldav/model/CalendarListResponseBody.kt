/*
 * Top-level model for a WebDAV multistatus reply, holding one CalendarListResponse for each
 * D:response element.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

/**
 * The root declares every prefix the nested classes use, and strict = false skips elements that
 * this model does not map.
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
class CalendarListResponseBody {

    /**
     * inline = true reads response elements directly under multistatus, with no wrapper element.
     * required = false lets a reply with no entries parse.
     */
    @field:ElementList(entry = "response", inline = true, required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var responses: List<CalendarListResponse> = arrayListOf()
}
