/*
 * Builds the outer comp-filter, with name attribute VCALENDAR, and nests a VEventCompFilter built
 * from the same start date.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root
@Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
class VCalendarCompFilter(startDate: String) {
    @field:Attribute(name = "name")
    var name = "VCALENDAR"

    @field:Element(name = "comp-filter")
    var compFilter = VEventCompFilter(startDate)
}
