/*
 * Maps a WebDAV multistatus reply describing one calendar's properties onto flat fields, so
 * callers read plain values instead of walking the response, propstat and prop elements. Every
 * element is optional: when the server leaves one out, the field keeps its initializer, so the
 * defaults here become the app's fallback values. Each field is located by its @Path plus its
 * element name. Standard DAV, CalDAV and calendar-server properties sit beside custom navercal
 * properties under the same prop element. The namespace list on the class declares the prefixes
 * that the field annotations use.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * strict = false lets the parser skip any element with no matching field, such as each propstat's
 * status or properties not listed here, instead of failing the whole read.
 */
@Root(name = "multistatus", strict = false)
@NamespaceList(value = [
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
])
open class CalendarPropertyResponseBody {
    /**
     * The boolean properties are parsed from the element text. Absent ones stay false, so a
     * missing shared flag reads the same as not shared.
     */
    @field:Element(name = "shared", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var shared = false

    /**
     * role and sortOrder default to 0 when absent, so a sent 0 cannot be told apart from a missing
     * property.
     */
    @field:Element(name = "role", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var role = 0

    @field:Element(name = "sortorder", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var sortOrder = 0

    @field:Element(name = "isdefault", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var isDefault = false

    @field:Element(name = "isdomain", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var isDomain = false

    @field:Element(name = "opened", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var opened = false

    /**
     * This is the only field read from the response element itself rather than from its prop. The
     * same local name href is reused below for the organizer, and the different paths keep the two
     * apart.
     */
    @field:Element(name = "href", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("response")
    var href = ""

    /**
     * data = true marks displayname and creationdate for CDATA output when this class is written.
     * On reading, both stay plain strings, and no date parsing happens here.
     */
    @field:Element(name = "displayname", data = true, required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("response/propstat/prop")
    var displayName = ""

    @field:Element(name = "creationdate", data = true, required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("response/propstat/prop")
    var creationDate = ""

    @field:Element(name = "calendar-description", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @field:Path("response/propstat/prop")
    var calendarDescription = ""

    /**
     * ctag and syncToken are kept as opaque strings and stay empty when the server sends none.
     */
    @field:Element(name = "getctag", required = false)
    @field:Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    @field:Path("response/propstat/prop")
    var ctag = ""

    @field:Element(name = "sync-token", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("response/propstat/prop")
    var syncToken = ""

    /**
     * Holds the raw color text exactly as sent, with no conversion to a color value.
     */
    @field:Element(name = "calendar-color", required = false)
    @field:Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/")
    @field:Path("response/propstat/prop")
    var calendarColor = ""

    /**
     * Read from the nested organizer element, so it never collides with the response-level href
     * above.
     */
    @field:Element(name = "href", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("response/propstat/prop/organizer")
    var organizerHref = ""

    @field:Element(name = "common-name", required = false)
    @field:Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    @field:Path("response/propstat/prop/organizer")
    var commonName = ""

    /**
     * Defaults to 1, not 0, when the property is missing, so code reading the color id gets 1 in
     * that case.
     */
    @field:Element(name = "calendar-colorid", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var calendarColorId: Int = 1

    /**
     * Falls back to the text normal when absent. The string is kept as sent, with no check against
     * known types.
     */
    @field:Element(name = "calendar-type", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var calendarType = "normal"

    @field:Element(name = "alarm-media-type", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var alarmMediaType = ""

    @field:Element(name = "calendar-master", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var calendarMaster = ""

    @field:Element(name = "shorturl", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var shortUrl = ""

    @field:Element(name = "domain-name", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var domainName = ""

    @field:Element(name = "domain-id", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var domainId = ""

    @field:Element(name = "import-uid", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var importUid = ""

    /**
     * Both alarm times stay raw strings that default to empty. CalendarUpdateRequestBody writes
     * the same element names when sending them back.
     */
    @field:Element(name = "alarm-schedule-time", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var alarmScheduleTime = ""

    @field:Element(name = "alarm-anniversary-time", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var alarmAnniversaryTime = ""
}
