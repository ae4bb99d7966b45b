/*
 * Builds a CalDAV calendar-query body that asks for each matching item's etag and calendar data,
 * limited by a component filter. Both property fields default to empty strings and are written as
 * empty elements, which name the properties without giving them values. The filter is built once,
 * from the start date passed to the constructor.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
)
@Root(name = "C:calendar-query")
class TodoIcsListRequestBody(startDate: String) {

    /**
     * The etag and calendar-data fields share the D:prop path, so both are written inside a single
     * prop element.
     */
    @field:Path("D:prop")
    @field:Element(name = "getetag", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var etag: String = ""

    @field:Path("D:prop")
    @field:Element(name = "calendar-data", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var calendarData: String = ""

    /**
     * The start date goes unchanged to VTodoCalendarCompFilter; it is not checked or formatted
     * here.
     */
    @field:Path("C:filter")
    @field:Element(name = "comp-filter", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var compFilter = VTodoCalendarCompFilter(startDate)
}
