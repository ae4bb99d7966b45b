/*
 * Reads need-local-cleansing from a multistatus reply at response/propstat/prop and exposes it as
 * a boolean. The element is required, so a reply without it fails to deserialise rather than
 * returning false.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "multistatus", strict = false)
@NamespaceList(Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/"))
class LocalCleansingResponseBody {
    @Element(name = "need-local-cleansing")
    @Path("response/propstat/prop")
    @Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var needLocalCleansing: String = ""

    /**
     * Exact, case-sensitive match: only yes gives true, while done, an empty value or Yes give
     * false.
     */
    val isNeedLocalCleansing: Boolean
        get() = needLocalCleansing == "yes"
}
