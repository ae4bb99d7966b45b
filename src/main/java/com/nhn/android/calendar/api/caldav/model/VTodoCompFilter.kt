/*
 * Maps a CalDAV comp-filter named VTODO whose time-range child is built from the start date;
 * VTodoCalendarCompFilter wraps it inside its VCALENDAR filter.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
@Root
class VTodoCompFilter(startDate: String) {

    @field:Attribute(name = "name")
    var name: String = "VTODO"

    @field:Element(name = "time-range")
    var timeRange: TimeRange = TimeRange(startDate)

}
