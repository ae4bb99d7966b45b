/*
 * Deserialises a multistatus reply into EventDetailResponse entries, one for each D:response
 * element. The namespace list declares every prefix the reply may use, and strict = false skips
 * elements not mapped here.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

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
class EventDetailResponseBody {

    /**
     * Inline means the response elements sit directly under multistatus with no wrapper; when
     * there are none, the empty default list is kept.
     */
    @ElementList(entry = "response", inline = true, required = false)
    @Namespace(prefix = "D", reference = "DAV:")
    var responses: List<EventDetailResponse> = mutableListOf()
}
