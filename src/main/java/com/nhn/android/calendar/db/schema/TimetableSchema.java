/*
 * Declares the columns of the "timetable" table as enum constants. Each constant carries its SQL
 * column name, a Type and any constraint words. The class hands these to DatabaseSchema through
 * the getColumns and getTableName overrides. The constants are the only list of columns here, so
 * adding or reordering one changes what getColumns returns.
 */
package com.nhn.android.calendar.db.schema;

public class TimetableSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "timetable";

    public enum Column implements ColumnDefinition {

        /**
         * Declared PRIMARY KEY but, unlike the timezone tables, given no AUTOINCREMENT extra.
         */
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
         * A row inserted without this column gets 1 through its DEFAULT extra.
         */
        TIMETABLE_VERSION("timetableVersion", Type.INTEGER, "DEFAULT 1");

        /**
         * The extras parameter is varargs, so constants that list no constraint words, such as
         * LESSON_MINUTE, receive a zero-length array rather than null.
         */
        Column(final String columnName, final Type dataType, final String... extras) {
            this.columnName = columnName;
            this.dataType = dataType;
            this.extras = extras;
        }

        final String columnName;
        final Type dataType;
        final String[] extras;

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
    Column[] getColumns() {
        // Column.values() follows declaration order, so CALENDAR_ID comes first and
        // TIMETABLE_VERSION last.
        return Column.values();
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
