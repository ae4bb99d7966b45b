/*
 * Writes a CalDAV limit-recurrence-set element whose start and end attributes are copied verbatim
 * from the constructor strings, with no formatting or validation here.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
@Root(name = "limit-recurrence-set")
@Suppress("PropertyName")
class RecurrenceSet(start: String, end: String) {

    @field:Attribute(name = "start")
    var start: String = start

    @field:Attribute(name = "end")
    var end: String = end
}
