/*
 * Maps a WebDAV multistatus reply that carries one category-ctag property into a Simple XML
 * object, so a caller can read that tag as a string. Non-strict parsing skips every element not
 * mapped here.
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
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/"),
)
@Root(name = "multistatus", strict = false)
internal class ColorGroupCTagResponseBody {
    /**
     * Read from response/propstat/prop/category-ctag. The element is required, so a reply without
     * it fails deserialization instead of leaving the empty default.
     */
    @field:Element(name = "category-ctag")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "response/propstat/prop")
    var categoryCtag: String = ""
}
