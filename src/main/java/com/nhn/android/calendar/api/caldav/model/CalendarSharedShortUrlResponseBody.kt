/*
 * Reads the propfind reply for the shared short URL. The D:prop element under response/propstat is
 * parsed into a CalendarSharedShortUrl, and that object's own field holds the URL text.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "multistatus", strict = false)
@NamespaceList(value = [
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
])
class CalendarSharedShortUrlResponseBody {
    /**
     * This element is required, so a reply without response/propstat/prop fails to parse. strict =
     * false on the root only lets unknown siblings, such as status, be skipped.
     */
    @field:Element(name = "prop")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("response/propstat")
    var prop = CalendarSharedShortUrl()
}
