/*
 * Serialises a calendar-multiget for a single resource that asks for its ETag and its short URL.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "C:calendar-multiget")
@NamespaceList(
        Namespace(prefix = "D", reference = "DAV:"),
        Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
)
class EventShortUrlRequestBody(
        @field:Element(name = "href", required = false)
        @field:Namespace(reference = "DAV:", prefix = "D")
        var href: String = "",
        @field:Element(name = "schedule-shorturl", required = false)
        @field:Path("D:prop")
        @field:Namespace(reference = "http://calendar.naver.com/", prefix = "navercal")
        var scheduleShortUrl: String = "make-if-empty"
) {

    @Element(name = "getetag", required = false)
    @Path("D:prop")
    @Namespace(reference = "DAV:", prefix = "D")
    var etag: String = ""
}
