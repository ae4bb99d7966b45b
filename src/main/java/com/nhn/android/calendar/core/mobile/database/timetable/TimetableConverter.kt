/*
 * Converts a timetable row into a Timetable object, reading each column by its
 * TimetableSchema.Column ordinal. Integer codes go through the TimetableType and EndDayType get
 * lookups, and the zero-lesson flag becomes a boolean. The two semester date strings are parsed to
 * LocalDateTime by a private helper. TimetableDAO creates this converter for its single-row
 * queries.
 */
package com.nhn.android.calendar.core.mobile.database.timetable

import android.database.Cursor
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.model.timetable.EndDayType
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import java.time.LocalDateTime

internal class TimetableConverter : Converter<Timetable> {

    override fun convert(cursor: Cursor): Timetable {
        // Builds a no-argument Timetable and assigns properties one by one, so any property not
        // set below keeps the class's default value.
        return Timetable().apply {
            calendarId = cursor.getLong(TimetableSchema.Column.CALENDAR_ID.ordinal)
            timetableType = TimetableType.get(cursor.getInt(TimetableSchema.Column.TIMETABLE_TYPE.ordinal))
            // Semester dates are stored as text and parsed immediately; a NULL column or text that
            // does not fit the formatter throws here instead of producing a null date.
            semesterStartDate = cursor.getString(TimetableSchema.Column.SEMESTER_START_DATE.ordinal).parseDateTime()
            semesterEndDate = cursor.getString(TimetableSchema.Column.SEMESTER_END_DATE.ordinal).parseDateTime()
            endDayType = EndDayType.get(cursor.getInt(TimetableSchema.Column.END_DAY_TYPE.ordinal))
            // Display start and end times are kept as the stored strings and are not parsed.
            displayStartTime = cursor.getString(TimetableSchema.Column.DISPLAY_START_TIME.ordinal)
            displayEndTime = cursor.getString(TimetableSchema.Column.DISPLAY_END_TIME.ordinal)
            lessonMinute = cursor.getInt(TimetableSchema.Column.LESSON_MINUTE.ordinal)
            restMinute = cursor.getInt(TimetableSchema.Column.REST_MINUTE.ordinal)
            // Only a stored 1 counts as including a zero lesson; any other value is false.
            includeZeroLesson = cursor.getInt(TimetableSchema.Column.INCLUDE_ZERO_LESSON.ordinal) == 1
            lunchAfterLesson = cursor.getInt(TimetableSchema.Column.LUNCH_AFTER_LESSON.ordinal)
            lunchMinute = cursor.getInt(TimetableSchema.Column.LUNCH_MINUTE.ordinal)
            cleanAfterLesson = cursor.getInt(TimetableSchema.Column.CLEAN_AFTER_LESSON.ordinal)
            cleanMinute = cursor.getInt(TimetableSchema.Column.CLEAN_MINUTE.ordinal)
            timetableVersion = cursor.getInt(TimetableSchema.Column.TIMETABLE_VERSION.ordinal)
        }
    }

    /**
     * Parses with the shared isoDateTime formatter, so the stored text must use that exact pattern
     * for the whole string.
     */
    private fun String.parseDateTime(): LocalDateTime {
        return LocalDateTime.parse(this, DateTimeFormatters.isoDateTime)
    }
}
