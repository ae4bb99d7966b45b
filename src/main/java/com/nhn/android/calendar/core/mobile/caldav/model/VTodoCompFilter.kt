/*
 * Describes a CalDAV filter element that selects VTODO components and is serialized as the
 * comp-filter child of VTodoCalendarCompFilter.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.nhn.android.calendar.api.caldav.model.TimeRange
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root
@Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
class VTodoCompFilter(startDate: String) {

    @field:Attribute(name = "name")
    var name = "VTODO"

    /**
     * Built from the same start date that the outer filter received.
     */
    @field:Element(name = "time-range")
    var timeRange = TimeRange(startDate)
}
