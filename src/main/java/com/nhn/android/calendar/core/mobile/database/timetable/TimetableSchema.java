/*
 * Describes the timetable table for the DatabaseSchema base: the table name and fifteen columns,
 * with calendarId declared as the primary key. The semester dates are NUMERIC and the display
 * times are TEXT, and all four are NOT NULL. The lesson, rest, lunch and clean settings are plain
 * INTEGER columns with no constraints.
 */
package com.nhn.android.calendar.core.mobile.database.timetable;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class TimetableSchema extends DatabaseSchema<TimetableSchema.Column> {

    public static final String TABLE_NAME = "timetable";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    public enum Column implements ColumnDefinition {
        CALENDAR_ID("calendarId", Type.INTEGER, "PRIMARY KEY"),
        TIMETABLE_TYPE("timetableType", Type.INTEGER),
        SEMESTER_START_DATE("semesterStartDate", Type.NUMERIC, "NOT NULL"),
        SEMESTER_END_DATE("semesterEndDate", Type.NUMERIC, "NOT NULL"),
        END_DAY_TYPE("endDayType", Type.INTEGER),
        DISPLAY_START_TIME("displayStartTime", Type.TEXT, "NOT NULL"),
        DISPLAY_END_TIME("displayEndTime", Type.TEXT, "NOT NULL"),
        LESSON_MINUTE("lessonMinute", Type.INTEGER),
        REST_MINUTE("restMinute", Type.INTEGER),
        INCLUDE_ZERO_LESSON("includeZeroLesson", Type.INTEGER),
        LUNCH_AFTER_LESSON("lunchAfterLesson", Type.INTEGER),
        LUNCH_MINUTE("lunchMinute", Type.INTEGER),
        CLEAN_AFTER_LESSON("cleanAfterLesson", Type.INTEGER),
        CLEAN_MINUTE("cleanMinute", Type.INTEGER),
        /**
         * Carries DEFAULT 1, the only declared default in this table.
         */
        TIMETABLE_VERSION("timetableVersion", Type.INTEGER, "DEFAULT 1");

        final String columnName;
        final Type dataType;
        final String[] extras;

        /**
         * Each constant stores its name, type and extras as given, and the extras keep their
         * written order; for example, SEMESTER_START_DATE gets a one-element array holding NOT
         * NULL.
         */
        Column(String columnName, Type dataType, String... extras) {
            this.columnName = columnName;
            this.dataType = dataType;
            this.extras = extras;
        }

        @Override
        public String getColumnName() {
            return columnName;
        }

        @Override
        public Type getDataType() {
            return dataType;
        }

        @Override
        public String[] getExtras() {
            return extras;
        }
    }

    @Override
    public Column[] getColumns() {
        // Returns all fifteen constants in declaration order as a new array.
        return Column.values();
    }
}
