/*
 * Maps the multistatus XML body of a PROPFIND reply to timetable settings, adding them to the
 * fields inherited from BaseCalendarPropertyResponseBody. Simple XML reads each field from the
 * prop element nested as response/propstat/prop, using the custom calendar namespace declared on
 * the root. Because strict is false, elements with no matching field are skipped.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "multistatus", strict = false)
@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
)
open class TimetablePropertyResponseBody : BaseCalendarPropertyResponseBody() {
    /**
     * None of these elements sets required = false, so Simple XML's default applies: a reply
     * missing any one of them fails to deserialize rather than keeping the Kotlin default. The
     * defaults only take effect when the object is built in code.
     */
    @field:Element(name = "endday-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var endDayType: Int = 0

    @field:Element(name = "lesson-minute")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var lessonMinute: Int = 0

    @field:Element(name = "rest-minute")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var restMinute: Int = 0

    @field:Element(name = "lunch-after-lesson")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var lunchAfterLesson: Int = 0

    @field:Element(name = "lunch-minute")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var lunchMinute: Int = 0

    @field:Element(name = "clean-after-lesson")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var cleanAfterLesson: Int = 0

    @field:Element(name = "clean-minute")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var cleanMinute: Int = 0

    @field:Element(name = "timetable-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var timetableType: Int = 0

    /**
     * The version starts at 1 rather than 0 when the object is built without parsing, unlike the
     * other numeric settings.
     */
    @field:Element(name = "timetable-version")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var timetableVersion: Int = 1

    /**
     * The semester dates and display times are kept as raw element text. Nothing here checks or
     * parses their format, so that work falls to the code that reads them.
     */
    @field:Element(name = "semester-start-date")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var semesterStartDate: String = ""

    @field:Element(name = "semester-end-date")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var semesterEndDate: String = ""

    @field:Element(name = "display-start-time")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var displayStartTime: String = ""

    @field:Element(name = "display-end-time")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var displayEndTime: String = ""

    /**
     * This is kept as a String even though it reads like a flag, so the server's exact text is
     * passed on and no boolean conversion happens here.
     */
    @field:Element(name = "include-zero-lesson")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var includeZeroLesson: String = ""
}
