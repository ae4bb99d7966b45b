/*
 * Stores one calendar's timetable settings: type, semester span, end-day type, display times, and
 * the minute and position values for lessons, rests, lunch and cleaning. toContentValues turns
 * them into a map for the timetable schema. Both semester dates must be set before that call.
 * Every other field already has a value when the object is built, so it can be written at any
 * point.
 */
package com.nhn.android.calendar.core.mobile.database.timetable;

import android.content.ContentValues;

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters;
import com.nhn.android.calendar.core.mobile.model.timetable.EndDayType;
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import java.time.LocalDateTime;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Timetable implements DataModel {
    @JvmField
    public long calendarId;

    @JvmField
    @NotNull
    public TimetableType timetableType = TimetableType.UNIVERSITY;

    @JvmField
    @Nullable
    public LocalDateTime semesterStartDate;

    @JvmField
    @Nullable
    public LocalDateTime semesterEndDate;

    @JvmField
    @NotNull
    public EndDayType endDayType = EndDayType.FRIDAY;

    @JvmField
    @Nullable
    public String displayStartTime;

    @JvmField
    @Nullable
    public String displayEndTime;

    /**
     * Lessons last 60 minutes until this is set otherwise.
     */
    @JvmField
    public int lessonMinute = 60;

    @JvmField
    public int restMinute;

    @JvmField
    public boolean includeZeroLesson;

    /**
     * Starts at -1 and is written unchanged if never set. The same holds for cleanAfterLesson and
     * timetableVersion.
     */
    @JvmField
    public int lunchAfterLesson = -1;

    @JvmField
    public int lunchMinute;

    @JvmField
    public int cleanAfterLesson = -1;

    @JvmField
    public int cleanMinute;

    @JvmField
    public int timetableVersion = -1;

    public Timetable() {
    }

    /**
     * True only for the UNIVERSITY type, which is also what a new instance starts with.
     */
    public final boolean isUniversity() {
        return this.timetableType == TimetableType.UNIVERSITY;
    }

    @Override
    @NotNull
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(TimetableSchema.Column.CALENDAR_ID.getColumnName(), calendarId);
        // Enum fields are stored as the value of getCode(), not as their names.
        values.put(TimetableSchema.Column.TIMETABLE_TYPE.getColumnName(), timetableType.getCode());
        // Throws before the map is returned, so a timetable that lacks either semester date can't
        // be turned into ContentValues. The message carries the calendar id so the failing row can
        // be traced.
        if (semesterStartDate == null) {
            throw new NullPointerException("시간표 학기 시작 날짜가 없습니다. calendarId=" + calendarId);
        }
        // Dates are written as text through the shared isoDateTime formatter, so whatever reads
        // them back must parse that same format.
        values.put(TimetableSchema.Column.SEMESTER_START_DATE.getColumnName(),
                semesterStartDate.format(DateTimeFormatters.isoDateTime));

        if (semesterEndDate == null) {
            throw new NullPointerException("시간표 학기 종료 날짜가 없습니다. calendarId=" + calendarId);
        }
        values.put(TimetableSchema.Column.SEMESTER_END_DATE.getColumnName(),
                semesterEndDate.format(DateTimeFormatters.isoDateTime));
        values.put(TimetableSchema.Column.END_DAY_TYPE.getColumnName(), endDayType.getCode());
        // Both display times are stored as given and may be null.
        values.put(TimetableSchema.Column.DISPLAY_START_TIME.getColumnName(), displayStartTime);
        values.put(TimetableSchema.Column.DISPLAY_END_TIME.getColumnName(), displayEndTime);
        values.put(TimetableSchema.Column.LESSON_MINUTE.getColumnName(), lessonMinute);
        values.put(TimetableSchema.Column.REST_MINUTE.getColumnName(), restMinute);
        values.put(TimetableSchema.Column.INCLUDE_ZERO_LESSON.getColumnName(), includeZeroLesson);
        values.put(TimetableSchema.Column.LUNCH_AFTER_LESSON.getColumnName(), lunchAfterLesson);
        values.put(TimetableSchema.Column.LUNCH_MINUTE.getColumnName(), lunchMinute);
        values.put(TimetableSchema.Column.CLEAN_AFTER_LESSON.getColumnName(), cleanAfterLesson);
        values.put(TimetableSchema.Column.CLEAN_MINUTE.getColumnName(), cleanMinute);
        values.put(TimetableSchema.Column.TIMETABLE_VERSION.getColumnName(), timetableVersion);
        return values;
    }
}
