/*
 * Immutable settings for one timetable: semester date range, display window kept as strings, and
 * minute lengths of lessons, rests, lunch and cleaning.
 */
package com.nhn.android.calendar.core.mobile.model.timetable

import java.time.LocalDateTime

data class TimetableResource(
    val calendarId: Long,
    val timetableType: TimetableType,
    val semesterStartDate: LocalDateTime,
    val semesterEndDate: LocalDateTime,
    val endDayType: EndDayType,
    val displayStartTime: String,
    val displayEndTime: String,
    val includeZeroLesson: Boolean,
    val lessonMinute: Int,
    val restMinute: Int,
    val lunchAfterLesson: Int,
    val lunchMinute: Int,
    val cleanAfterLesson: Int,
    val cleanMinute: Int,
    val timetableVersion: Int,
)
