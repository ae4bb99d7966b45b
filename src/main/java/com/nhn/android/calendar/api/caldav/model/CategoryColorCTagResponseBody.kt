/*
 * Reads one category-ctag value from a multistatus reply at response/propstat/prop. Everything
 * else in the reply is ignored because the root is non-strict.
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
class CategoryColorCTagResponseBody {
    /**
     * Unlike the request field, this element is required. A reply that lacks it makes parsing fail
     * rather than yielding an empty tag.
     */
    @field:Element(name = "category-ctag")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var categoryCtag = ""
}
