/*
 * Simple XML model of the prop element of a calendar-multiget: it asks for the ETag and for
 * calendar data limited to one recurrence window.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.nhn.android.calendar.api.caldav.model.RecurrenceSet
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path

@Suppress("PropertyName")
class RecurrenceEventProp(start: String, end: String) {

    /**
     * required = false lets a body without getetag be read, leaving the empty default.
     */
    @field:Element(name = "getetag", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var etag: String = ""

    /**
     * start and end go straight to RecurrenceSet, written as limit-recurrence-set inside
     * C:calendar-data.
     */
    @field:Path("C:calendar-data")
    @field:Element(name = "limit-recurrence-set")
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var recurrenceSet: RecurrenceSet = RecurrenceSet(start, end)
}
