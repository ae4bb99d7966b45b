/*
 * Builds a Timetable record from a timetable property response, mostly by copying fields directly.
 */
package com.nhn.android.calendar.api.caldav.model.converter

import com.nhn.android.calendar.api.caldav.model.TimetablePropertyResponseBody
import com.nhn.android.calendar.db.model.Timetable
import com.nhn.android.calendar.model.type.EndDayType
import com.nhn.android.calendar.model.type.TimetableType
import com.nhn.android.calendar.support.date.Datetime

class TimetableModelConverter : ResponseModelConverter<TimetablePropertyResponseBody, Timetable> {

    override fun convert(responseBody: TimetablePropertyResponseBody): Timetable = Timetable().apply {
        timetableType = TimetableType.get(responseBody.timetableType)
        timetableVersion = responseBody.timetableVersion
        // Both semester dates are parsed with the fixed pattern yyyy-MM-dd, so the response must
        // use a four-digit year followed by two-digit month and day, joined by hyphens.
        semesterStartDate = Datetime(responseBody.semesterStartDate, "yyyy-MM-dd")
        semesterEndDate = Datetime(responseBody.semesterEndDate, "yyyy-MM-dd")
        endDayType = EndDayType.get(responseBody.enddayType)
        displayStartTime = responseBody.displayStartTime
        displayEndTime = responseBody.displayEndTime
        restMinute = responseBody.restMinute
        // Only the exact string "Y" turns this on; "y", "N", an empty string or any other value
        // gives false.
        includeZeroLesson = responseBody.includeZeroLesson == "Y"
        lunchAfterLesson = responseBody.lunchAfterLesson
        lunchMinute = responseBody.lunchMinute
        cleanAfterLesson = responseBody.cleanAfterLesson
        cleanMinute = responseBody.cleanMinute
        lessonMinute = responseBody.lessonMinute
    }
}
