/*
 * Describes the "eventNoti" table. Each row ties an event to a schedule time and an action type.
 * The key set names all three of those columns.
 */
package com.nhn.android.calendar.db.schema;

import java.util.EnumSet;

public class EventNotificationSchema extends DatabaseSchema<EventNotificationSchema.Column> {
    public static final String TABLE_NAME = "eventNoti";

    /**
     * No column has extras, so the database enforces no primary key or NOT NULL rule here.
     */
    public enum Column implements ColumnDefinition {
        EVENT_ID("eventId", Type.INTEGER),
        SCHEDULE_TIME("scheduleTime", Type.TEXT),
        ACTION_TYPE("actionType", Type.TEXT),
        DIRECT_YN("directYN", Type.INTEGER);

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
        // Three-column key: eventId, scheduleTime and actionType. One event can therefore have
        // several rows if their times or actions differ.
        return EnumSet.of(Column.EVENT_ID, Column.SCHEDULE_TIME, Column.ACTION_TYPE);
    }
}
