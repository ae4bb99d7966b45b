/*
 * Maps a CalDAV multistatus reply onto one EventShortUrl object, read from the prop element under
 * response/propstat. The namespace list declares each prefix a reply may use. strict = false lets
 * Simple XML skip elements that have no matching field.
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
    Namespace(prefix = "navercal", reference = "http://calendar.example/"),
)
class EventShortUrlResponseBody {
    /**
     * This element is not marked optional, so a reply without response/propstat/prop fails
     * deserialization. The default instance only fills the field until parsing replaces it.
     */
    @field:Element(name = "prop")
    @field:Path("response/propstat")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var eventShortUrl: EventShortUrl = EventShortUrl()
}
