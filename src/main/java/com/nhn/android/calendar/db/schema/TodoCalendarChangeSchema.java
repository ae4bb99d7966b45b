package com.nhn.android.calendar.db.schema;

public class TodoCalendarChangeSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "todoCalendarChange";

    public enum Column implements ColumnDefinition {

        TODO_CALENDAR_ID("todoCalendarId", Type.INTEGER, "PRIMARY KEY"),

        TODO_CALENDAR_PATH("todoCalendarPath", Type.TEXT),

        /**
         * The enum is named CHANGE_STATUS but the SQL column is "status"; SQL sees only the string
         * from getColumnName.
         */
        CHANGE_STATUS("status", Type.INTEGER),

        /**
         * Both datetime columns are NUMERIC and fall back to CURRENT_TIMESTAMP when an insert
         * leaves them out.
         */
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
