/*
 * Maps a timetable property response onto a new Timetable entity field by field. Type codes go
 * through the enum lookups, semester dates become start-of-day timestamps, and the zero-lesson
 * flag becomes a boolean.
 */
package com.nhn.android.calendar.core.mobile.caldav.converter

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.caldav.model.TimetablePropertyResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.converter.ResponseModelConverter
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.core.mobile.model.timetable.EndDayType
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import java.time.LocalDate

class TimetableModelConverter :
    ResponseModelConverter<TimetablePropertyResponseBody, Timetable?> {
    override fun convert(responseBody: TimetablePropertyResponseBody): Timetable {
        return Timetable().also {
            it.timetableType = TimetableType.get(responseBody.timetableType)
            it.timetableVersion = responseBody.timetableVersion
            // Each parsed date is widened to a LocalDateTime at the start of that day. A value the
            // formatter rejects makes LocalDate.parse throw DateTimeParseException, so convert
            // fails instead of returning a partly filled timetable.
            it.semesterStartDate = LocalDate.parse(
                responseBody.semesterStartDate,
                DateTimeFormatters.isoLocalDate,
            ).atStartOfDay()
            it.semesterEndDate = LocalDate.parse(
                responseBody.semesterEndDate,
                DateTimeFormatters.isoLocalDate,
            ).atStartOfDay()
            it.endDayType = EndDayType.get(responseBody.endDayType)
            it.displayStartTime = responseBody.displayStartTime
            it.displayEndTime = responseBody.displayEndTime
            it.restMinute = responseBody.restMinute
            // Only the exact string "Y" counts as true, so "y", "N" or null give false. The
            // constant comes first, which keeps a null value from throwing.
            it.includeZeroLesson = ("Y" == responseBody.includeZeroLesson)
            it.lunchAfterLesson = responseBody.lunchAfterLesson
            it.lunchMinute = responseBody.lunchMinute
            it.cleanAfterLesson = responseBody.cleanAfterLesson
            it.cleanMinute = responseBody.cleanMinute
            it.lessonMinute = responseBody.lessonMinute
        }
    }
}
