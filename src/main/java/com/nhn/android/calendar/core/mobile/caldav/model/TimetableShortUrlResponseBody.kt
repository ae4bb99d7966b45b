/*
 * Reads the short URL from a PROPFIND multistatus reply. Simple XML walks response/propstat to the
 * DAV prop element and maps its contents into a TimetableShortUrlProp, whose shortUrl then holds
 * the value. Elements with no matching field are skipped because strict is false.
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
class TimetableShortUrlResponseBody {
    /**
     * The prop element is in the DAV namespace, while its shorturl child uses the custom one.
     */
    @field:Element(name = "prop")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("response/propstat")
    var prop: TimetableShortUrlProp = TimetableShortUrlProp()
}
