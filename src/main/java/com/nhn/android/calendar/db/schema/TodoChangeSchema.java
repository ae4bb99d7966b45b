package com.nhn.android.calendar.db.schema;

public class TodoChangeSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "todoChange";

    public enum Column implements ColumnDefinition {

        TODO_ID("todoId", Type.INTEGER, "PRIMARY KEY"),

        TODO_BEFORE_CALENDAR_ID("todoBeforeCalendarId", Type.INTEGER),

        TODO_CALENDAR_ID("todoCalendarId", Type.INTEGER),

        TODO_GROUP_ID("todoGroupId", Type.INTEGER),

        TODO_SERVER_ID("todoServerId", Type.TEXT),

        /**
         * Stored as TEXT, unlike the NUMERIC register and modify datetimes below.
         */
        EXCEPTION_DATETIME("exceptionDatetime", Type.TEXT),

        /**
         * The column name is "status", the same string the other change tables use.
         */
        CHANGE_STATUS("status", Type.INTEGER),

        REGISTER_DATETIME("registerDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP"),

        MODIFY_DATETIME("modifyDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP");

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
        return Column.values();
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
