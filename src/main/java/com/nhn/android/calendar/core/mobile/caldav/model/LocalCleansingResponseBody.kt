/*
 * Reads the need-local-cleansing property from a multistatus reply at response/propstat/prop.
 * isLocalCleansingNeeded() then reduces that text to a yes or no answer. The full namespace list
 * and strict = false let the parser resolve any declared prefix and skip unknown elements.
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
    Namespace(prefix = "navercal", reference = "http://calendar.example/"),
)
class LocalCleansingResponseBody {
    /**
     * Required, so a reply without this element fails to parse instead of leaving the empty
     * default.
     */
    @field:Element(name = "need-local-cleansing")
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var needLocalCleansing: String = ""

    /**
     * Only the exact lowercase text yes counts as needed. For example, Yes, done or an empty value
     * all give false.
     */
    fun isLocalCleansingNeeded(): Boolean {
        return needLocalCleansing == "yes"
    }
}
