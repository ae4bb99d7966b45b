/*
 * Simple XML maps this class to a CalDAV PROPFIND body with a D:propfind root in the DAV:
 * namespace. Each property is written as an element under one shared D:prop wrapper, each with its
 * own namespace prefix. All fields start as empty strings, so a fresh instance serializes property
 * names with no content.
 */
package com.nhn.android.calendar.api.caldav.model.google

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class GoogleCalendarPropertyRequestBody {

    @Element(name = "displayname", required = false)
    @Namespace(prefix = "D", reference = "DAV:")
    @Path("D:prop")
    var displayName = ""

    @Element(name = "calendar-description", required = false)
    @Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @Path("D:prop")
    var calendarDescription = ""

    /**
     * The getctag and organizer elements use the cs prefix, and calendar-color uses the a prefix.
     * Each prefix is declared where it is used.
     */
    @Element(name = "getctag", required = false)
    @Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    @Path("D:prop")
    var ctag = ""

    @Element(name = "sync-token", required = false)
    @Namespace(prefix = "D", reference = "DAV:")
    @Path("D:prop")
    var syncToken = ""

    @Element(name = "calendar-color", required = false)
    @Namespace(prefix = "a", reference = "http://apple.com/ns/ical/")
    @Path("D:prop")
    var calendarColor = ""

    @Element(name = "organizer", required = false)
    @Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    @Path("D:prop")
    var organizer = ""
}
