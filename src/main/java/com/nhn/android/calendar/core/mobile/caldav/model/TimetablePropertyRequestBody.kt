/*
 * Simple XML model of a PROPFIND body that adds timetable settings to the calendar properties of
 * CalendarPropertyRequestBody. Each field becomes one element in the custom prefixed namespace
 * under D:prop, so all of them land as siblings in one prop element. Every value is a String, so
 * numbers and flags travel as their text.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "propfind")
class TimetablePropertyRequestBody : CalendarPropertyRequestBody() {
    /**
     * With the empty default, an element is written with no text, which is how a PROPFIND names a
     * property for the server to return.
     */
    @field:Element(name = "timetable-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var timetableType: String = ""

    @field:Element(name = "timetable-version")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var timetableVersion: String = ""

    /**
     * Semester dates and display times are held as text in whatever format the caller sets;
     * nothing here checks them.
     */
    @field:Element(name = "semester-start-date")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var semesterStartDate: String = ""

    @field:Element(name = "semester-end-date")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var semesterEndDate: String = ""

    @field:Element(name = "endday-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var enddayType: String = ""

    @field:Element(name = "display-start-time")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var displayStartTime: String = ""

    @field:Element(name = "display-end-time")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var displayEndTime: String = ""

    /**
     * Minute counts are strings too, e.g. "50" rather than 50, so a caller converts numbers before
     * setting them.
     */
    @field:Element(name = "lesson-minute")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var lessonMinute: String = ""

    @field:Element(name = "rest-minute")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var restMinute: String = ""

    /**
     * The include, lunch and clean flags are text as well; the fields only carry what they are
     * given.
     */
    @field:Element(name = "include-zero-lesson")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var includeZeroLesson: String = ""

    @field:Element(name = "lunch-after-lesson")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var lunchAfterLesson: String = ""

    @field:Element(name = "lunch-minute")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var lunchMinute: String = ""

    @field:Element(name = "clean-after-lesson")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var cleanAfterLesson: String = ""

    @field:Element(name = "clean-minute")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var cleanMinute: String = ""
}
