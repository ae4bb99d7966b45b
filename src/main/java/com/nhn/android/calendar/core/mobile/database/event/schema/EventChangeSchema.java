/*
 * Describes the eventChange table to the DatabaseSchema base class. It declares eight columns and
 * returns the local calendar id and local schedule id as its unique pair; it declares no index.
 * The nested Column enum supplies the names, types and constraint text.
 */
package com.nhn.android.calendar.core.mobile.database.event.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

import java.util.EnumSet;

public class EventChangeSchema extends DatabaseSchema<EventChangeSchema.Column> {

    public static final String EVENT_CHANGE_TABLE_NAME = "eventChange";

    @Override
    public String getTableName() {
        return EVENT_CHANGE_TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    @Override
    public EnumSet<Column> getUniqueColumns() {
        // EnumSet yields LOCAL_CALENDAR_ID then LOCAL_SCHEDULE_ID in declaration order;
        // BEFORE_CALENDAR_ID is NOT NULL but not part of the unique set.
        return EnumSet.of(Column.LOCAL_CALENDAR_ID, Column.LOCAL_SCHEDULE_ID);
    }

    public enum Column implements ColumnDefinition {
        /**
         * All three id columns carry NOT NULL, while the server id, exception time and status
         * columns may be left empty.
         */
        BEFORE_CALENDAR_ID("beforeCalendarId", Type.INTEGER, "NOT NULL"),
        LOCAL_CALENDAR_ID("localCalendarId", Type.INTEGER, "NOT NULL"),
        LOCAL_SCHEDULE_ID("localScheduleId", Type.INTEGER, "NOT NULL"),
        SERVER_CALENDAR_ID("serverCalendarId", Type.TEXT),
        EXCEPTION_DATETIME("exceptionDatetime", Type.TEXT),
        /**
         * As in calendarChange, the constant CHANGE_STATUS is stored under the column name status.
         */
        CHANGE_STATUS("status", Type.INTEGER),
        /**
         * Both timestamp columns are NUMERIC with the SQL default text DEFAULT CURRENT_TIMESTAMP.
         */
        REGISTER_DATETIME("registerDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP"),
        MODIFY_DATETIME("modifyDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP"),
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
