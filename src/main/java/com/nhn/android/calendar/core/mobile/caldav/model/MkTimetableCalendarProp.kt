/*
 * XML prop block for creating a timetable calendar, adding navercal-namespaced timetable settings
 * to BaseMkCalendarProp. fillTimetable in MkCalendars overwrites all fourteen fields, so the
 * defaults here appear only if that filler is skipped. The class-level @Order makes the elements
 * serialize in its listed sequence, not in field declaration order.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.nhn.android.calendar.core.mobile.model.timetable.EndDayType
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Order

/**
 * The list names the same fourteen elements that the fields declare. A field added without a
 * matching entry here falls outside this fixed order.
 */
@Order(
    elements = [
        "timetable-type",
        "timetable-version",
        "semester-start-date",
        "semester-end-date",
        "endday-type",
        "display-start-time",
        "display-end-time",
        "lesson-minute",
        "rest-minute",
        "include-zero-lesson",
        "lunch-minute",
        "clean-minute",
        "clean-after-lesson",
        "lunch-after-lesson"
    ]
)
class MkTimetableCalendarProp : BaseMkCalendarProp() {

    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "lunch-minute")
    var lunchMinute: Int = 0

    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "clean-minute")
    var cleanMinute: Int = 0

    /**
     * This field receives the lesson index with -1 already mapped to 0, and the same holds for
     * lunchAfterLesson.
     */
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "clean-after-lesson")
    var cleanAfterLesson: Int = 0

    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "lunch-after-lesson")
    var lunchAfterLesson: Int = 0

    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "lesson-minute")
    var lessonMinute: Int = 0

    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "rest-minute")
    var restMinute: Int = 0

    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "timetable-type")
    var timetableType: Int = TimetableType.UNIVERSITY.code

    /**
     * Defaults to version 2, and fillTimetable replaces it with the Timetable's own version.
     */
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "timetable-version")
    var timetableVersion: Int = 2

    /**
     * This holds the local date as produced by formatDefault; the empty default is only seen if
     * fillTimetable never ran.
     */
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "semester-start-date")
    var semesterStartDate: String = ""

    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "semester-end-date")
    var semesterEndDate: String = ""

    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "endday-type")
    var endDayType: Int = EndDayType.FRIDAY.code

    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "display-start-time")
    var displayStartTime: String = ""

    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "display-end-time")
    var displayEndTime: String = ""

    /**
     * This is "Y" or "N" once fillTimetable has run, and empty before that.
     */
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "include-zero-lesson")
    var includeZeroLesson: String = ""
}
