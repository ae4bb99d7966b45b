/*
 * Maps, through Simple XML annotations, a CalDAV comp-filter element named VEVENT in the C
 * namespace whose time-range child is built from the given start date.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
@Root
class VEventCompFilter(startDate: String) {

    @field:Attribute(name = "name")
    var name: String = "VEVENT"

    @field:Element(name = "time-range")
    var timeRange: TimeRange = TimeRange(startDate)

}
