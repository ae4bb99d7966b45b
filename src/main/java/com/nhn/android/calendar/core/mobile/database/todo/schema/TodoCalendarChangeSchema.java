package com.nhn.android.calendar.core.mobile.database.todo.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class TodoCalendarChangeSchema extends DatabaseSchema<TodoCalendarChangeSchema.Column> {
    public static final String TABLE_NAME = "todoCalendarChange";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        /**
         * The calendar id is the key with no AUTOINCREMENT, so the table holds at most one change
         * row per calendar id, and a second insert with the same id conflicts.
         */
        TODO_CALENDAR_ID("todoCalendarId", Type.INTEGER, "PRIMARY KEY"),
        TODO_CALENDAR_PATH("todoCalendarPath", Type.TEXT),
        CHANGE_STATUS("status", Type.INTEGER),
        REGISTER_DATETIME("registerDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP"),
        MODIFY_DATETIME("modifyDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP");

        final String columnName;
        final Type dataType;
        /**
         * Holds the varargs array as passed, which is empty when no extras are given; getExtras
         * returns this same array.
         */
        final String[] extras;

        Column(String columnName, Type dataType, String... extras) {
            this.columnName = columnName;
            this.dataType = dataType;
            this.extras = extras;
        }

        @Override
        public String getColumnName() {
            return this.columnName;
        }

        @Override
        public Type getDataType() {
            return this.dataType;
        }

        @Override
        public String[] getExtras() {
            return this.extras;
        }
    }
}
