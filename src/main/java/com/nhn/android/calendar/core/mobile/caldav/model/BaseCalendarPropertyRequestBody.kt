/*
 * Defines a Simple XML model that serializes into a WebDAV PROPFIND body. Its D:prop element lists
 * calendar properties from the DAV, CalDAV, calendarserver, Apple iCal and calendar.example
 * namespaces. Every property is a non-null String that defaults to empty, so each one is written
 * as an element, usually empty. This is how a PROPFIND names the properties it asks for. All
 * fields share the D:prop path, so they become siblings inside one prop element. The class is open
 * and can be subclassed.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * The class-level namespace turns the root into D:propfind and declares the D prefix that the
 * D:prop path segments use.
 */
@Root(name = "propfind")
@Namespace(reference = "DAV:", prefix = "D")
open class BaseCalendarPropertyRequestBody {
    @field:Element(name = "displayname", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "DAV:", prefix = "D")
    var displayName: String = ""

    /**
     * creationdate is the only element here without required = false, so reading XML into this
     * class fails when it is missing. Writing is not affected, because the field always holds a
     * value.
     */
    @field:Element(name = "creationdate")
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "DAV:", prefix = "D")
    var creationDate: String = ""

    @field:Element(name = "calendar-description", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C")
    var calendarDescription: String = ""

    @field:Element(name = "getctag", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendarserver.org/ns/", prefix = "cs")
    var ctag: String = ""

    @field:Element(name = "sync-token", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "DAV:", prefix = "D")
    var syncToken: String = ""

    /**
     * calendar-color uses the Apple iCal namespace with the ical prefix.
     */
    @field:Element(name = "calendar-color", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://apple.com/ns/ical/", prefix = "ical")
    var calendarColor: String = ""

    @field:Element(name = "organizer", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendarserver.org/ns/", prefix = "cs")
    var organizer: String = ""

    /**
     * From here to the end, every field is in the calendar.example namespace under the navercal
     * prefix.
     */
    @field:Element(name = "calendar-colorid", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var calendarColorId: String = ""

    @field:Element(name = "calendar-type", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var calendarType: String = ""

    /**
     * role, sortorder, isdefault, isdomain and opened are Strings here, while the response model
     * reads them as Int or Boolean.
     */
    @field:Element(name = "role", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var role: String = ""

    @field:Element(name = "sortorder", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var sortOrder: String = ""

    @field:Element(name = "alarm-media-type", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var alarmMediaType: String = ""

    @field:Element(name = "isdefault", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var isDefault: String = ""

    @field:Element(name = "calendar-master", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var calendarMaster: String = ""

    @field:Element(name = "shorturl", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var shortUrl: String = ""

    @field:Element(name = "isdomain", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var isDomain: String = ""

    @field:Element(name = "domain-name", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var domainName: String = ""

    @field:Element(name = "domain-id", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var domainId: String = ""

    @field:Element(name = "import-uid", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var importUid: String = ""

    @field:Element(name = "alarm-schedule-time", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var alarmScheduleTime: String = ""

    @field:Element(name = "alarm-anniversary-time", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var alarmAnniversaryTime: String = ""

    /**
     * Like the other flags, opened is sent as text, and its empty default writes an empty element
     * rather than false.
     */
    @field:Element(name = "opened", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var opened: String = ""
}
