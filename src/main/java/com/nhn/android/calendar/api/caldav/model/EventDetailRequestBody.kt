/*
 * Serialises a CalDAV calendar-multiget request with Simple XML: a D:prop block naming getetag and
 * calendar-data, followed by one D:href element for each requested resource. The two properties
 * stay empty because they only tell the server which values to return.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "C:calendar-multiget")
@NamespaceList(
        Namespace(prefix = "D", reference = "DAV:"
        ),
        Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
)
class EventDetailRequestBody(icsList: List<String>) {

    @Element(name = "getetag", required = false)
    @Path("D:prop")
    @Namespace(reference = "DAV:", prefix = "D")
    var etag = ""

    @Element(name = "calendar-data", required = false)
    @Path("D:prop")
    @Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C")
    var calendarData = ""

    /**
     * Built as a new list filled from icsList when the object is constructed; an empty icsList
     * produces no href entries.
     */
    @ElementList(entry = "D:href", inline = true, required = false)
    @Namespace(reference = "DAV:", prefix = "D")
    var hrefs: List<String> = ArrayList<String>().apply { addAll(icsList) }
}
