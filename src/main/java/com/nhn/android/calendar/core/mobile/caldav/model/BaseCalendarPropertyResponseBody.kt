/*
 * Maps a WebDAV multistatus reply to a calendar PROPFIND onto flat fields. It reads the response
 * href and the properties under response/propstat/prop. Flags and counters such as role,
 * sortorder, isdefault, isdomain and opened are Int or Boolean here, while the request model sends
 * the same names as text. shared is read here only. The class is open, so subclasses can build on
 * this mapping.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * These prefixes are declared on the root element when the class is written. No field below uses
 * carddav or me.
 */
@NamespaceList(
    Namespace(reference = "DAV:", prefix = "D"),
    Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C"),
    Namespace(reference = "urn:ietf:params:xml:ns:carddav", prefix = "carddav"),
    Namespace(reference = "http://calendarserver.org/ns/", prefix = "cs"),
    Namespace(reference = "http://apple.com/ns/ical/", prefix = "ical"),
    Namespace(reference = "http://me.com/_namespace/", prefix = "me"),
    Namespace(reference = "http://calendar.example/", prefix = "navercal"),
)
/**
 * strict = false lets Simple skip elements this class does not map, such as the status inside
 * propstat, instead of failing on them.
 */
@Root(name = "multistatus", strict = false)
open class BaseCalendarPropertyResponseBody {

    /**
     * Every field is optional and keeps its initial value when its element is absent. A missing
     * shared, isdefault, isdomain or opened therefore reads as false, and a missing role or
     * sortorder reads as 0.
     */
    @field:Element(name = "shared", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var shared: Boolean = false

    @field:Element(name = "role", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var role: Int = 0

    @field:Element(name = "sortorder", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var sortOrder: Int = 0

    @field:Element(name = "isdefault", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var isDefault: Boolean = false

    @field:Element(name = "isdomain", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var isDomain: Boolean = false

    @field:Element(name = "opened", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var opened: Boolean = false

    /**
     * href sits directly under response, one level above the prop elements the other fields read.
     */
    @field:Element(name = "href", required = false)
    @field:Path(value = "response")
    @field:Namespace(reference = "DAV:", prefix = "D")
    var href: String = ""

    /**
     * data = true marks displayname and creationdate as CDATA. This only changes how they are
     * written; on reading, plain text and CDATA give the same string.
     */
    @field:Element(name = "displayname", required = false, data = true)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "DAV:", prefix = "D")
    var displayName: String = ""

    @field:Element(name = "creationdate", required = false, data = true)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "DAV:", prefix = "D")
    var creationDate: String = ""

    @field:Element(name = "calendar-description", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C")
    var calendarDescription: String = ""

    @field:Element(name = "getctag", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendarserver.org/ns/", prefix = "cs")
    var ctag: String = ""

    @field:Element(name = "sync-token", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "DAV:", prefix = "D")
    var syncToken: String = ""

    @field:Element(name = "calendar-color", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://apple.com/ns/ical/", prefix = "ical")
    var calendarColor: String = ""

    /**
     * organizer is nested here: its D:href and cs:common-name children fill organizerHref and
     * organizerCommonName. The request model sends organizer as one flat text element instead.
     */
    @field:Element(name = "href", required = false)
    @field:Path(value = "response/propstat/prop/organizer")
    @field:Namespace(reference = "DAV:", prefix = "D")
    var organizerHref: String = ""

    @field:Element(name = "common-name", required = false)
    @field:Path(value = "response/propstat/prop/organizer")
    @field:Namespace(reference = "http://calendarserver.org/ns/", prefix = "cs")
    var organizerCommonName: String = ""

    /**
     * Unlike the other fields, calendar-colorid defaults to 1 and calendar-type to normal. A
     * response that lacks them still produces those values, not 0 or an empty string.
     */
    @field:Element(name = "calendar-colorid", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var calendarColorId: Int = 1

    @field:Element(name = "calendar-type", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var calendarType: String = "normal"

    @field:Element(name = "alarm-media-type", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var alarmMediaType: String = ""

    @field:Element(name = "calendar-master", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var calendarMaster: String = ""

    @field:Element(name = "shorturl", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var shortUrl: String = ""

    @field:Element(name = "domain-name", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var domainName: String = ""

    @field:Element(name = "domain-id", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var domainId: String = ""

    @field:Element(name = "import-uid", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var importUid: String = ""

    @field:Element(name = "alarm-schedule-time", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var alarmScheduleTime: String = ""

    @field:Element(name = "alarm-anniversary-time", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.example/", prefix = "navercal")
    var alarmAnniversaryTime: String = ""
}
