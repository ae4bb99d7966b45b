/*
 * Serializes a CalDAV calendar-multiget report that asks for the etag and calendar data of each
 * listed event resource.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
)
/**
 * The root name carries the C prefix literally, and the namespace list above declares that prefix.
 */
@Root(name = "C:calendar-multiget")
internal class EventDetailRequestBody(icsList: List<String>) {

    /**
     * Left empty: getetag and calendar-data only name the properties requested under D:prop.
     */
    @field:Element(name = "getetag", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "D:prop")
    var etag: String = ""

    @field:Element(name = "calendar-data", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @field:Path(value = "D:prop")
    var calendarData: String = ""

    /**
     * Copied from icsList, with one D:href written directly under the root per entry. An empty
     * list writes no href.
     */
    @field:ElementList(entry = "D:href", inline = true, required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var hrefs: MutableList<String> = icsList.toMutableList()
}
