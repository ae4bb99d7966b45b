/*
 * Describes a set of calendar properties that Simple XML maps to and from elements in three
 * namespaces: a custom vendor namespace, the standard CalDAV namespace and DAV:. Every annotation
 * targets the backing field, so the library reads and writes fields directly rather than going
 * through Kotlin accessors. The class is open and has no @Root of its own.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.nhn.android.calendar.api.caldav.model.ScheduleCalendarTransp
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

open class BaseMkCalendarProp {

    /**
     * Elements without required = false must be present when reading and non-null when writing.
     * Because these fields default to non-null values, each one is always written even if never
     * set, for example isDefault as false and sortOrder as 0.
     */
    @field:Element(name = "isdefault")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var isDefault = false

    @field:Element(name = "sortorder")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var sortOrder = 0

    @field:Element(name = "shared")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var shared = false

    @field:Element(name = "calendar-colorid")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var colorId = 0

    @field:Element(name = "alarm-anniversary-time")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var alarmAnniversaryTime = ""

    @field:Element(name = "alarm-schedule-time")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var alarmScheduleTime = ""

    /**
     * These optional fields are nullable, so setting one to null leaves its element out of the
     * output. The empty-string default still writes an empty element.
     */
    @field:Element(name = "import-uid", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var importUid: String? = ""

    @field:Element(name = "shorturl", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var shortUrl: String? = ""

    @field:Element(name = "calendar-master", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var calendarMaster: String? = ""

    @field:Element(name = "alarm-media-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var alarmMediaType = ""

    @field:Element(name = "role")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var role = ""

    @field:Element(name = "calendar-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var calendarType = ""

    /**
     * Both nested objects start as default instances and their types are non-null, so these
     * optional elements are still written in whatever default form their classes produce.
     */
    @field:Element(name = "supported-calendar-component-set", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var supportedComponentSet = SuppportCalendarComponentSet()

    @field:Element(name = "schedule-calendar-transp", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var scheduleTransp = ScheduleCalendarTransp()

    @field:Element(name = "calendar-description", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var calendarDescription: String? = ""

    /**
     * data = true writes the display name as CDATA, so characters such as < or & in the name pass
     * through without entity escaping.
     */
    @field:Element(name = "displayname", data = true)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var displayName = ""
}
