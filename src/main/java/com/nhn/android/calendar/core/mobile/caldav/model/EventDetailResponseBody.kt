/*
 * Maps a whole multistatus reply for events into EventDetailResponse entries, one per response
 * element, and non-strict parsing ignores unmapped elements. The namespace list declares the
 * prefixes the reply may use.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/"),
)
@Root(name = "multistatus", strict = false)
class EventDetailResponseBody {
    /**
     * Inline list with no wrapper element. Not required, so a reply without response elements
     * gives an empty list.
     */
    @field:ElementList(entry = "response", inline = true, required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var responses: MutableList<EventDetailResponse> = mutableListOf()
}
