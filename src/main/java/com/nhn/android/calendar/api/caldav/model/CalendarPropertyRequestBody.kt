/*
 * Describes a WebDAV propfind body that names a wide set of properties to fetch for one calendar:
 * standard DAV and CalDAV ones, the calendarserver ctag, the Apple ical color and many navercal
 * properties. Since only element names matter in a propfind, each field is a String with an empty
 * default whatever the property's kind. That holds even for the shared and opened flags and for
 * the color id, which the update body sends as an Int. The class is open, so another body can
 * extend it.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
open class CalendarPropertyRequestBody {

    @field:Element(name = "displayname", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "D:prop")
    var displayName: String = ""

    /**
     * creationdate is the only field here without required = false. Because its value is never
     * null, this changes nothing when the body is written.
     */
    @field:Element(name = "creationdate")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "D:prop")
    var creationDate: String = ""

    @field:Element(name = "calendar-description", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @field:Path(value = "D:prop")
    var calendarDescription: String = ""

    /**
     * getctag lives in the calendarserver namespace, not DAV:, so giving it the D prefix would
     * name a different property.
     */
    @field:Element(name = "getctag", required = false)
    @field:Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    @field:Path(value = "D:prop")
    var ctag: String = ""

    @field:Element(name = "sync-token", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "D:prop")
    var syncToken: String = ""

    /**
     * This Apple ical color is a separate property from the navercal calendar-colorid below, and
     * each must be listed to be returned.
     */
    @field:Element(name = "calendar-color", required = false)
    @field:Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/")
    @field:Path(value = "D:prop")
    var calendarColor: String = ""

    @field:Element(name = "organizer", required = false)
    @field:Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    @field:Path(value = "D:prop")
    var organizer: String = ""

    /**
     * The update body writes this same element as an Int. Here it is a String because only the
     * element name is sent.
     */
    @field:Element(name = "calendar-colorid", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var calendarColorId: String = ""

    @field:Element(name = "calendar-type", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var calendarType: String = ""

    /**
     * shared, alarm-media-type and opened are also written by the update bodies, and requesting
     * them here lets a reply show their current values.
     */
    @field:Element(name = "shared", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var shared: String = ""

    @field:Element(name = "role", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var role: String = ""

    @field:Element(name = "sortorder", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var sortOrder: String = ""

    @field:Element(name = "alarm-media-type", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var alarmMediaType: String = ""

    @field:Element(name = "isdefault", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var isDefault: String = ""

    @field:Element(name = "calendar-master", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var calendarMaster: String = ""

    @field:Element(name = "shorturl", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var shortUrl: String = ""

    @field:Element(name = "isdomain", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var isDomain: String = ""

    @field:Element(name = "domain-name", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var domainName: String = ""

    @field:Element(name = "domain-id", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var domainId: String = ""

    @field:Element(name = "import-uid", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var importUid: String = ""

    /**
     * The schedule and anniversary alarm times are two distinct navercal properties, so both must
     * stay listed for the server to return both.
     */
    @field:Element(name = "alarm-schedule-time", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var alarmScheduleTime: String = ""

    @field:Element(name = "alarm-anniversary-time", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var alarmAnniversaryTime: String = ""

    @field:Element(name = "opened", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var opened: String = ""

}
