/*
 * Describes the "calendarChange" table. It does not override getIndexes or getKeyColumns, so it
 * inherits the empty index list and the null key set from DatabaseSchema.
 */
package com.nhn.android.calendar.db.schema;

public class CalendarChangeSchema extends DatabaseSchema<CalendarChangeSchema.Column> {
    public static final String TABLE_NAME = "calendarChange";

    public enum Column implements ColumnDefinition {
        /**
         * This column is PRIMARY KEY without AUTOINCREMENT, so each local calendar id can have at
         * most one row.
         */
        LOCAL_CALENDAR_ID("localCalendarId", Type.INTEGER, PRIMARY_KEY),
        SERVER_CALENDAR_ID("serverCalendarId", Type.TEXT),
        /**
         * The constant is CHANGE_STATUS, but the column string is "status".
         */
        CHANGE_STATUS("status", Type.INTEGER),
        /**
         * Both timestamp columns fill themselves with CURRENT_TIMESTAMP when an insert leaves them
         * out.
         */
        REGISTER_DATETIME("registerDatetime", Type.NUMERIC, DEFAULT_CURRENT_TIMESTAMP),
        MODIFY_DATETIME("modifyDatetime", Type.NUMERIC, DEFAULT_CURRENT_TIMESTAMP);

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
    String getTableName() {
        return TABLE_NAME;
    }

    @Override
    Column[] getColumns() {
        return Column.values();
    }
}
