/*
 * Describes the eventNoti table to the DatabaseSchema base class as four columns. Three of those
 * columns form its unique set, and it declares no index. No column carries constraint text, so
 * each one's extras is empty.
 */
package com.nhn.android.calendar.core.mobile.database.event.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

import java.util.EnumSet;

public class EventNotificationSchema extends DatabaseSchema<EventNotificationSchema.Column> {

    /**
     * The stored table name is the short form eventNoti, not the class name, so raw SQL must use
     * this string.
     */
    public static final String EVENT_NOTIFICATION_TABLE_NAME = "eventNoti";

    @Override
    public String getTableName() {
        return EVENT_NOTIFICATION_TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    @Override
    public EnumSet<Column> getUniqueColumns() {
        // The three columns are returned together as one set, iterated in enum order EVENT_ID,
        // SCHEDULE_TIME, ACTION_TYPE regardless of argument order.
        return EnumSet.of(Column.EVENT_ID, Column.SCHEDULE_TIME, Column.ACTION_TYPE);
    }

    public enum Column implements ColumnDefinition {
        EVENT_ID("eventId", Type.INTEGER),
        SCHEDULE_TIME("scheduleTime", Type.TEXT),
        ACTION_TYPE("actionType", Type.TEXT),
        /**
         * DIRECT_YN is stored as an INTEGER under the column name directYN.
         */
        DIRECT_YN("directYN", Type.INTEGER),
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

}
