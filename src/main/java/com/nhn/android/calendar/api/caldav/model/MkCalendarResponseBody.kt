/*
 * Reads the reply to calendar creation: a calendarid root whose text content becomes calendarId.
 * strict = false makes unknown attributes and children be ignored. The namespace list declares
 * every prefix the reply may use.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "calendarid", strict = false)
@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"), Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
)
class MkCalendarResponseBody {
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Text
    var calendarId: String = ""
}
