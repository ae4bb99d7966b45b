package com.nhn.android.calendar.db.schema;

public class TodoGroupChangeSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "todoGroupChange";

    public enum Column implements ColumnDefinition {

        TODO_GROUP_ID("todoGroupId", Type.INTEGER, "PRIMARY KEY"),

        TODO_CALENDAR_ID("todoCalendarId", Type.INTEGER),

        GROUP_SERVER_ID("groupServerId", Type.INTEGER),

        /**
         * The enum name CHANGE_STATUS maps to the SQL column "status".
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
