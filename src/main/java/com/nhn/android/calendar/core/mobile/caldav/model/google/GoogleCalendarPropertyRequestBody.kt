/*
 * Builds a Simple XML model of a WebDAV propfind request asking for a calendar's properties. Each
 * field is written into one shared D:prop element, and its own annotation picks the namespace it
 * belongs to.
 */
package com.nhn.android.calendar.core.mobile.caldav.model.google

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * The class-level DAV: namespace with prefix D lets the root propfind and the D:prop path resolve
 * to the same DAV: namespace.
 */
@Namespace(reference = "DAV:", prefix = "D")
@Root(name = "propfind")
class GoogleCalendarPropertyRequestBody {

    /**
     * Every field uses the same D:prop path, so the serializer groups them all under one prop
     * element instead of making a new one for each field.
     */
    @Path("D:prop")
    @Element(name = "displayname", required = false)
    @Namespace(reference = "DAV:", prefix = "D")
    var displayName: String = ""

    @Path("D:prop")
    @Element(name = "calendar-description", required = false)
    @Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C")
    var calendarDescription: String = ""

    /**
     * getctag and organizer belong to the calendarserver namespace, and calendar-color belongs to
     * the apple ical namespace. Each one needs its own prefix declaration.
     */
    @Path("D:prop")
    @Element(name = "getctag", required = false)
    @Namespace(reference = "http://calendarserver.org/ns/", prefix = "cs")
    var ctag: String = ""

    @Path("D:prop")
    @Element(name = "sync-token", required = false)
    @Namespace(reference = "DAV:", prefix = "D")
    var syncToken: String = ""

    @Path("D:prop")
    @Element(name = "calendar-color", required = false)
    @Namespace(reference = "http://apple.com/ns/ical/", prefix = "a")
    var calendarColor: String = ""

    @Path("D:prop")
    @Element(name = "organizer", required = false)
    @Namespace(reference = "http://calendarserver.org/ns/", prefix = "cs")
    var organizer: String = ""
}
