/*
 * Simple XML model of a CalDAV calendar-multiget REPORT body that fetches one event by its href,
 * with start and end bounding its recurrence set.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
@Root(name = "calendar-multiget", strict = false)
@Suppress("PropertyName")
class RecurrenceEventRequestBody(schedulePath: String, start: String, end: String) {

    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var href: String = schedulePath

    @field:Element(name = "prop")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var prop: RecurrenceEventProp = RecurrenceEventProp(start, end)
}
