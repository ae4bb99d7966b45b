/*
 * Serialises a CalDAV calendar-query that asks for the ETag and calendar-data of each matching
 * resource. The filter is built from startDate by VCalendarCompFilter and placed under C:filter as
 * the comp-filter element.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "C:calendar-query")
@NamespaceList(
        Namespace(prefix = "D", reference = "DAV:"),
        Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
)
class FullSyncRequestBody(
    startDate: String
) {

    @Element(name = "getetag", required = false)
    @Path("D:prop")
    @Namespace(reference = "DAV:", prefix = "D")
    var etag: String = ""

    @Element(name = "calendar-data", required = false)
    @Path("D:prop")
    @Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C")
    var calendarData: String = ""

    /**
     * startDate is used only here, so this filter is the only place the request carries it.
     */
    @Element(name = "comp-filter", required = false)
    @Path("C:filter")
    @Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C")
    var compFilter: VCalendarCompFilter = VCalendarCompFilter(startDate)
}
