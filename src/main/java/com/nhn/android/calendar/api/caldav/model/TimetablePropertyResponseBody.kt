/*
 * Maps the multistatus reply to a timetable PROPFIND onto typed fields. strict = false lets the
 * parser skip elements that no field maps. Every property is looked up at response/propstat/prop,
 * and all fourteen are required by default. The class is open, and the inherited
 * CalendarPropertyResponseBody fields are read from the same document.
 */
package com.nhn.android.calendar.api.caldav.model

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
open class TimetablePropertyResponseBody : CalendarPropertyResponseBody() {

    /**
     * Numeric properties are parsed from element text into Int, so text 50 reads as 50. Empty or
     * non-numeric text makes deserialization fail, and so does a reply that leaves out any
     * required element.
     */
    @field:Element(name = "endday-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var enddayType: Int = 0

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
     * This one defaults to 1 rather than 0. The default only survives on an instance built
     * directly in code, because a successful parse must have found and assigned this required
     * element.
     */
    @field:Element(name = "timetable-version")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var timetableVersion: Int = 1

    /**
     * Dates, display times and the zero-lesson value are kept as the raw strings the server sends,
     * so callers have to parse their format themselves.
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

    @field:Element(name = "include-zero-lesson")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("response/propstat/prop")
    var includeZeroLesson: String = ""

}
