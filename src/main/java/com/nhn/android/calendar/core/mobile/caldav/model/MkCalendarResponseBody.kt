/*
 * Reads a reply whose root element is calendarid and keeps that element's text as calendarId. The
 * namespace list and strict = false follow the other reply models.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "calendarid", strict = false)
@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.example/"),
)
class MkCalendarResponseBody {
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    @field:Text
    var calendarId: String = ""
}
