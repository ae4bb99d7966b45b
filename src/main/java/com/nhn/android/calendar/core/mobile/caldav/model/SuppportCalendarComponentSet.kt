/*
 * Simple XML model of a component set with one C:comp element whose text defaults to VEVENT.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

@Suppress("PropertyName")
class SuppportCalendarComponentSet {

    @field:Element(name = "comp")
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var component: String = "VEVENT"
}
