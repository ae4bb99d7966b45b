/*
 * Root of the multistatus reply to a calendar list query. It declares every namespace prefix the
 * reply may use, so prefixed elements in nested entries resolve. Each D:response child becomes one
 * CalendarListResponse through an inline list, and strict = false skips any other children.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

@NamespaceList(
    value = [
        Namespace(prefix = "D", reference = "DAV:"),
        Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
        Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
        Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
        Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
        Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
        Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    ]
)
@Root(strict = false, name = "multistatus")
class CalendarListResponseBody {
    /**
     * A reply with no response elements leaves this list empty instead of failing.
     */
    @field:ElementList(inline = true, required = false, entry = "response")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var responses = mutableListOf<CalendarListResponse>()
}
