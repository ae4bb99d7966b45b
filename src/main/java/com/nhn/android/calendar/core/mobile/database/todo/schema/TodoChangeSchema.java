package com.nhn.android.calendar.core.mobile.database.todo.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class TodoChangeSchema extends DatabaseSchema<TodoChangeSchema.Column> {
    public static final String TABLE_NAME = "todoChange";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        TODO_ID("todoId", Type.INTEGER, "PRIMARY KEY"),
        TODO_BEFORE_CALENDAR_ID("todoBeforeCalendarId", Type.INTEGER),
        TODO_CALENDAR_ID("todoCalendarId", Type.INTEGER),
        TODO_GROUP_ID("todoGroupId", Type.INTEGER),
        TODO_SERVER_ID("todoServerId", Type.TEXT),
        EXCEPTION_DATETIME("exceptionDatetime", Type.TEXT),
        /**
         * The constant is CHANGE_STATUS, but the stored column name is status.
         */
        CHANGE_STATUS("status", Type.INTEGER),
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
