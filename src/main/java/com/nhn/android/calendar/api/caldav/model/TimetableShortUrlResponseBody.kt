/*
 * Reads the short URL out of a multistatus reply. The prop field takes the D:prop element found
 * under response/propstat and hands its content to TimetableShortUrlProp, so the value is reached
 * as prop.shortUrl. strict = false lets the root ignore sibling elements that no field names.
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
class TimetableShortUrlResponseBody {

    @field:Element(name = "prop")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("response/propstat")
    var prop: TimetableShortUrlProp = TimetableShortUrlProp()

}
