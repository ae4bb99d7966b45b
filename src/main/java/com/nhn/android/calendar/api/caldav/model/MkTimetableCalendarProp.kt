/*
 * Extends the calendar prop with timetable settings in the navercal namespace, so a single D:prop
 * holds both groups of elements. Every added element is required. fillTimetableProp overwrites
 * each default from a Timetable before the body is written.
 */
package com.nhn.android.calendar.api.caldav.model

import com.nhn.android.calendar.common.CalendarConstants
import com.nhn.android.calendar.model.type.EndDayType
import com.nhn.android.calendar.model.type.TimetableType
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

/**
 * The defaults below apply only if an instance is written without going through fillTimetableProp.
 */
class MkTimetableCalendarProp : MkCalendarProp() {

    // 시간표 정보
    @field:Element(name = "timetable-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var timetableType: Int = TimetableType.UNIVERSITY.code

    /**
     * Defaults to CalendarConstants.DEFAULT_LIMIT until a Timetable's version is copied in.
     */
    @field:Element(name = "timetable-version")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var timetableVersion: Int = CalendarConstants.DEFAULT_LIMIT

    /**
     * Both semester dates are text in yyyy-MM-dd form, as formatted by fillTimetableProp.
     */
    @field:Element(name = "semester-start-date")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var semesterStartDate: String = ""

    @field:Element(name = "semester-end-date")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var semesterEndDate: String = ""

    /**
     * Holds an EndDayType code and defaults to the FRIDAY code.
     */
    @field:Element(name = "endday-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var endDayType: Int = EndDayType.FRIDAY.code

    /**
     * The display start and end times are copied from the Timetable as strings, without change.
     */
    @field:Element(name = "display-start-time")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var displayStartTime: String = ""

    @field:Element(name = "display-end-time")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var displayEndTime: String = ""

    /**
     * lessonMinute, restMinute, lunchMinute and cleanMinute are whole minute counts copied
     * straight from the Timetable.
     */
    @field:Element(name = "lesson-minute")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var lessonMinute: Int = 0

    @field:Element(name = "rest-minute")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var restMinute: Int = 0

    /**
     * Holds "Y" or "N", never a boolean literal.
     */
    @field:Element(name = "include-zero-lesson")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var includeZeroLesson: String = ""

    @field:Element(name = "lunch-minute")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var lunchMinute: Int = 0

    @field:Element(name = "clean-minute")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var cleanMinute: Int = 0

    /**
     * cleanAfterLesson and lunchAfterLesson reach these fields through normalizeAfterLesson, so a
     * stored -1 arrives as 0.
     */
    @field:Element(name = "clean-after-lesson")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var cleanAfterLesson: Int = 0

    @field:Element(name = "lunch-after-lesson")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var lunchAfterLesson: Int = 0
}
