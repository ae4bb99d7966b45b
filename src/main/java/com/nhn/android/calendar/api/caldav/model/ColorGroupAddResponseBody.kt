/*
 * Reads a reply whose root element is navercal category-id and takes that element's text as the
 * category id.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
)
@Root(name = "category-id", strict = false)
class ColorGroupAddResponseBody {

    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Text
    var categoryId: Int = 0
}
