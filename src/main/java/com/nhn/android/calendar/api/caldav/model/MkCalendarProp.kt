/*
 * Carries the properties of a calendar created over CalDAV as Simple XML elements. Standard names
 * sit in the DAV and caldav namespaces, and server-specific settings sit in the navercal
 * namespace. MkCalendars fills every field from a Calendar before the body is written.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

/**
 * Open so that MkTimetableCalendarProp can add timetable elements to the same prop block. Elements
 * without required = false must hold a value when written. displayName uses data = true, so it is
 * written as a CDATA section.
 */
open class MkCalendarProp {

    // 캘린더 정보
    @field:Element(data = true, name = "displayname")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var displayName: String = ""

    /**
     * Optional and nullable, so a calendar with no description leaves this element out of the XML.
     */
    @field:Element(name = "calendar-description", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var calendarDescription: String? = ""

    /**
     * The empty default is always replaced by fillCalendarProp with a VEVENT or VTODO set.
     */
    @field:Element(name = "supported-calendar-component-set", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var supportedCalendarComponentSet: SuppportCalendarComponentSet = SuppportCalendarComponentSet()

    /**
     * Nothing in MkCalendars assigns this field, so the default instance is what gets written.
     */
    @field:Element(name = "schedule-calendar-transp", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var scheduleCalendarTransp: ScheduleCalendarTransp = ScheduleCalendarTransp()

    @field:Element(name = "calendar-colorid")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var colorId: Int = 0

    @field:Element(name = "calendar-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var calendarType: String = ""

    @field:Element(name = "shared")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var shared: Boolean = false

    /**
     * Receives the enum constant name of the calendar's role.
     */
    @field:Element(name = "role")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var role: String = ""

    @field:Element(name = "sortorder")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var sortOrder: Int = 0

    @field:Element(name = "alarm-media-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var alarmMediaType: String = ""

    @field:Element(name = "isdefault")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var defaultCalendar: Boolean = false

    /**
     * calendarMaster, shortUrl and importUid are all optional, so a null value from the Calendar
     * omits that element.
     */
    @field:Element(name = "calendar-master", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var calendarMaster: String? = ""

    @field:Element(name = "shorturl", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var shortUrl: String? = ""

    @field:Element(name = "import-uid", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var importUid: String? = ""

    /**
     * Required and non-null, so MkCalendars turns a missing notification time into an empty
     * string, which is written as an empty element.
     */
    @field:Element(name = "alarm-schedule-time")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var alarmScheduleTime: String = ""

    /**
     * Filled the same way as alarmScheduleTime, with an empty string when the anniversary time is
     * null.
     */
    @field:Element(name = "alarm-anniversary-time")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var alarmAnniversaryTime: String = ""
}
