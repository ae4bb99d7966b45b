/*
 * Maps a multistatus reply to a single category-ctag string read from response/propstat/prop.
 * strict = false lets every other element of the reply be skipped.
 */
package com.nhn.android.calendar.api.caldav.model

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
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
)
@Root(name = "multistatus", strict = false)
class ColorGroupCTagResponseBody {
    /**
     * required defaults to true here, so a reply without this element fails to parse instead of
     * leaving the empty default.
     */
    @field:Element(name = "category-ctag")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var categoryCtag: String = ""
}
