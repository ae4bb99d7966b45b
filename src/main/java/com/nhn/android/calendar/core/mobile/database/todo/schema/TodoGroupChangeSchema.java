package com.nhn.android.calendar.core.mobile.database.todo.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class TodoGroupChangeSchema extends DatabaseSchema<TodoGroupChangeSchema.Column> {
    public static final String TABLE_NAME = "todoGroupChange";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        TODO_GROUP_ID("todoGroupId", Type.INTEGER, "PRIMARY KEY"),
        TODO_CALENDAR_ID("todoCalendarId", Type.INTEGER),
        GROUP_SERVER_ID("groupServerId", Type.INTEGER),
        CHANGE_STATUS("status", Type.INTEGER),
        /**
         * DEFAULT CURRENT_TIMESTAMP makes SQLite store the current UTC time as YYYY-MM-DD HH:MM:SS
         * text only when an insert leaves the column out; updates do not refresh it.
         */
        REGISTER_DATETIME("registerDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP"),
        MODIFY_DATETIME("modifyDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP");

        final String columnName;
        final Type dataType;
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
