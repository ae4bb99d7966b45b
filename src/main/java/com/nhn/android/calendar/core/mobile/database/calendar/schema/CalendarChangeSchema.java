/*
 * Describes the calendarChange table to the DatabaseSchema base class as six columns. getIndexes
 * and getUniqueColumns are not overridden here, so this class adds no index or unique set of its
 * own.
 */
package com.nhn.android.calendar.core.mobile.database.calendar.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class CalendarChangeSchema extends DatabaseSchema<CalendarChangeSchema.Column> {

    public static final String CALENDAR_CHANGE_TABLE_NAME = "calendarChange";

    @Override
    public String getTableName() {
        return CALENDAR_CHANGE_TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        /**
         * LOCAL_CALENDAR_ID carries the PRIMARY KEY text, making it the only key column declared
         * for this table.
         */
        LOCAL_CALENDAR_ID("localCalendarId", Type.INTEGER, "PRIMARY KEY"),
        SERVER_CALENDAR_ID("serverCalendarId", Type.TEXT),
        /**
         * The Java name CHANGE_STATUS maps to the stored column name status, so hand-written SQL
         * must use status.
         */
        CHANGE_STATUS("status", Type.INTEGER),
        /**
         * Both timestamp columns pass the SQL default text DEFAULT CURRENT_TIMESTAMP as their
         * extra.
         */
        REGISTER_DATETIME("registerDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP"),
        MODIFY_DATETIME("modifyDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP"),
        REMOVED_MEMBER_LIST("removedMemberList", Type.TEXT),
        ;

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
