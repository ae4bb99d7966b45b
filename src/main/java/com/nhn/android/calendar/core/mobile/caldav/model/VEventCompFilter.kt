/*
 * Describes a CalDAV filter element in the C namespace, serialized with Simple XML, whose name
 * attribute selects VEVENT components.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.nhn.android.calendar.api.caldav.model.TimeRange
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root
@Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
class VEventCompFilter(startDate: String) {

    @field:Attribute(name = "name")
    var name = "VEVENT"

    /**
     * The start date is passed straight to TimeRange when the filter is built.
     */
    @field:Element(name = "time-range")
    var timeRange = TimeRange(startDate)
}
