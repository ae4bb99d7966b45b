/*
 * Builds the outer CalDAV comp-filter named VCALENDAR, nesting a VTodoCompFilter so the start date
 * passed in reaches the inner VTODO time-range.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
@Root
class VTodoCalendarCompFilter(startDate: String) {

    @field:Attribute(name = "name")
    var name: String = "VCALENDAR"

    @field:Element(name = "comp-filter")
    var compFilter: VTodoCompFilter = VTodoCompFilter(startDate)

}
