/*
 * Writes a CalDAV time-range element that carries only a start attribute, so the range is
 * open-ended with no end bound.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
@Root(name = "time-range")
@Suppress("PropertyName")
class TimeRange(start: String) {

    @field:Attribute(name = "start")
    var start: String = start
}
