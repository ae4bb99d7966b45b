package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Outer VCALENDAR filter that wraps a VTODO filter, so the query nests VTODO inside VCALENDAR.
 */
@Root
@Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
class VTodoCalendarCompFilter(startDate: String) {
    @field:Attribute(name = "name")
    var name = "VCALENDAR"

    @field:Element(name = "comp-filter")
    var compFilter = VTodoCompFilter(startDate)
}
