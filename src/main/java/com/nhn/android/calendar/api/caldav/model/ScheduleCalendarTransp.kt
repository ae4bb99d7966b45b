/*
 * Maps the CalDAV schedule-calendar-transp property; opaque is optional and nullable, and it
 * defaults to an empty string.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

@Suppress("PropertyName")
class ScheduleCalendarTransp {

    @field:Element(name = "opaque", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var opaque: String? = ""

}
