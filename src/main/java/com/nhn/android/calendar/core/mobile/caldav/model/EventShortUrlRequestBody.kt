/*
 * Builds the XML body of a CalDAV calendar-multiget request for one resource. D:href names the
 * resource. Through their Path annotations, schedule-shorturl and getetag are both nested under a
 * single D:prop element.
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
)
@Root(name = "C:calendar-multiget")
class EventShortUrlRequestBody(
    @field:Element(name = "href", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var href: String = "",
    @field:Element(name = "schedule-shorturl", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    @field:Path("D:prop")
    var scheduleShortUrl: String = "make-if-empty",
) {
    /**
     * The empty default is the value sent, so getetag goes out as a property name to fetch, not as
     * data.
     */
    @field:Element(name = "getetag", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("D:prop")
    var etag: String = ""
}
