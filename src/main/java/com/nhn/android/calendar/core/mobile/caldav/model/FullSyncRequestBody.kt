/*
 * Builds a CalDAV calendar-query body that asks for getetag under D:prop and narrows the results
 * with a comp-filter under C:filter. The constructor's startDate is used only to build that
 * filter, once per body.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "C:calendar-query")
@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
)
class FullSyncRequestBody(
    startDate: String,
) {
    @field:Element(name = "getetag", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "D:prop")
    var etag: String = ""

    /**
     * startDate is not kept as a field of its own, so it reaches the XML only through this
     * comp-filter.
     */
    @field:Element(name = "comp-filter", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @field:Path(value = "C:filter")
    var compFilter: VCalendarCompFilter = VCalendarCompFilter(startDate)
}
