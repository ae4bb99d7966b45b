/*
 * Describes the "eventChange" table. Each row records a status and timestamps for one local event,
 * identified by its calendar and schedule ids. getKeyColumns returns that pair; there are no
 * indexes.
 */
package com.nhn.android.calendar.db.schema;

import java.util.EnumSet;

public class EventChangeSchema extends DatabaseSchema<EventChangeSchema.Column> {
    public static final String TABLE_NAME = "eventChange";

    public enum Column implements ColumnDefinition {
        /**
         * All three local id columns are NOT NULL, so an insert that omits any of them is
         * rejected. BEFORE_CALENDAR_ID is not part of the key set.
         */
        BEFORE_CALENDAR_ID("beforeCalendarId", Type.INTEGER, NOT_NULL),
        LOCAL_CALENDAR_ID("localCalendarId", Type.INTEGER, NOT_NULL),
        LOCAL_SCHEDULE_ID("localScheduleId", Type.INTEGER, NOT_NULL),
        SERVER_CALENDAR_ID("serverCalendarId", Type.TEXT),
        /**
         * Stored as TEXT with no constraint, so it may be null.
         */
        EXCEPTION_DATETIME("exceptionDatetime", Type.TEXT),
        /**
         * As in calendarChange, this constant maps to the column "status".
         */
        CHANGE_STATUS("status", Type.INTEGER),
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

    @Override
    EnumSet<Column> getKeyColumns() {
        // Two-column key: local calendar id plus local schedule id. Nothing in the extras makes
        // this pair UNIQUE.
        return EnumSet.of(Column.LOCAL_CALENDAR_ID, Column.LOCAL_SCHEDULE_ID);
    }
}
