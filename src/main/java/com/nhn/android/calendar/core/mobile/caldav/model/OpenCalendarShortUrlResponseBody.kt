/*
 * Simple XML model that reads a WebDAV multistatus reply and keeps only the prop element of its
 * propstat, mapped into OpenCalendarShortUrlProp.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@NamespaceList(
        Namespace(prefix = "D", reference = "DAV:"),
        Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
        Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
        Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
        Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
        Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
        Namespace(prefix = "navercal", reference = "http://calendar.example/")
)
/**
 * strict = false lets the parser skip elements and attributes that have no matching field, so
 * extra properties in the reply don't fail the read.
 */
@Root(name = "multistatus", strict = false)
@Suppress("PropertyName")
class OpenCalendarShortUrlResponseBody {

    /**
     * The prop element is required, so a reply without response/propstat/prop fails to parse
     * instead of leaving the default instance.
     */
    @field:Path("response/propstat")
    @field:Element(name = "prop")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var prop: OpenCalendarShortUrlProp = OpenCalendarShortUrlProp()

}
