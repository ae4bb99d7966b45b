/*
 * Builds a Timetable from a timetable row, with each column at its schema ordinal. Int codes
 * become the timetable type and end-day enums, and the two semester date strings are parsed into
 * Datetime objects. Lesson, rest, lunch and clean settings are read as ints.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.db.schema.TimetableSchema;
import com.nhn.android.calendar.model.type.EndDayType;
import com.nhn.android.calendar.model.type.TimetableType;
import com.nhn.android.calendar.support.date.Datetime;

public class TimetableConverter implements Converter<Timetable> {

    @Override
    public Timetable populate(Cursor cursor) {
        Timetable timetable = new Timetable();
        timetable.calendarId = cursor.getLong(TimetableSchema.Column.CALENDAR_ID.ordinal());
        timetable.timetableType = TimetableType.get(cursor
                .getInt(TimetableSchema.Column.TIMETABLE_TYPE.ordinal()));
        // Both semester dates are parsed from their stored strings by Datetime's one-argument
        // constructor. Unlike the external account converter, no time zone conversion is applied.
        timetable.semesterStartDate = new Datetime(cursor.getString(TimetableSchema.Column.SEMESTER_START_DATE
                .ordinal()));
        timetable.semesterEndDate = new Datetime(cursor
                .getString(TimetableSchema.Column.SEMESTER_END_DATE.ordinal()));
        timetable.endDay = EndDayType.get(cursor.getInt(TimetableSchema.Column.END_DAY_TYPE.ordinal()));
        timetable.displayStartTime = cursor.getString(TimetableSchema.Column.DISPLAY_START_TIME.ordinal());
        timetable.displayEndTime = cursor.getString(TimetableSchema.Column.DISPLAY_END_TIME.ordinal());
        timetable.lessonMinute = cursor.getInt(TimetableSchema.Column.LESSON_MINUTE.ordinal());
        timetable.restMinute = cursor.getInt(TimetableSchema.Column.REST_MINUTE.ordinal());
        // includeZeroLesson is true only when the stored value is exactly 1.
        timetable.includeZeroLesson = cursor.getInt(TimetableSchema.Column.INCLUDE_ZERO_LESSON.ordinal()) == 1;
        // lunchAfterLesson and cleanAfterLesson are kept as ints, not flags. Only
        // includeZeroLesson is turned into a boolean.
        timetable.lunchAfterLesson = cursor.getInt(TimetableSchema.Column.LUNCH_AFTER_LESSON.ordinal());
        timetable.lunchMinute = cursor.getInt(TimetableSchema.Column.LUNCH_MINUTE.ordinal());
        timetable.cleanAfterLesson = cursor.getInt(TimetableSchema.Column.CLEAN_AFTER_LESSON.ordinal());
        timetable.cleanMinute = cursor.getInt(TimetableSchema.Column.CLEAN_MINUTE.ordinal());
        timetable.timetableVersion = cursor.getInt(TimetableSchema.Column.TIMETABLE_VERSION.ordinal());

        return timetable;
    }
}
