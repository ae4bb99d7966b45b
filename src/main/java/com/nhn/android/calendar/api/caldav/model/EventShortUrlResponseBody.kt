/*
 * Deserialises the short-URL multistatus reply by following response/propstat down to the prop
 * element and mapping it to EventShortUrl. The namespace list declares every prefix the reply may
 * use.
 */
package com.nhn.android.calendar.api.caldav.model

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
class EventShortUrlResponseBody {

    /**
     * Required, so a reply without response/propstat/prop fails to deserialise instead of keeping
     * the default EventShortUrl.
     */
    @Element(name = "prop")
    @Path("response/propstat")
    @Namespace(prefix = "D", reference = "DAV:")
    var prop: EventShortUrl = EventShortUrl()
}
