/*
 * Parses the multistatus reply that carries the shared short URL. It reaches the DAV prop element
 * under response/propstat and hands that element to CalendarSharedShortUrl, which reads the URL
 * text.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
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
class CalendarSharedShortUrlResponseBody {
    /**
     * Both this prop element and the shared-shorturl element inside it are required, so a reply
     * missing either one fails deserialization instead of leaving the default.
     */
    @field:Element(name = "prop")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("response/propstat")
    var prop: CalendarSharedShortUrl = CalendarSharedShortUrl()
}
