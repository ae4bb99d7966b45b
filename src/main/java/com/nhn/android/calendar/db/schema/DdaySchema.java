/*
 * Describes the "dday" table: an auto-incremented id plus the event it refers to. No indexes or
 * key set are overridden.
 */
package com.nhn.android.calendar.db.schema;

public class DdaySchema extends DatabaseSchema<DdaySchema.Column> {
    public static final String TABLE_NAME = "dday";

    public enum Column implements ColumnDefinition {
        DDAY_ID("ddayId", Type.INTEGER, PRIMARY_KEY, AUTOINCREMENT),
        /**
         * UNIQUE together with NOT NULL allows at most one row per eventId. An insert that repeats
         * an eventId, or leaves it out, violates a constraint.
         */
        EVENT_ID("eventId", Type.INTEGER, UNIQUE, NOT_NULL);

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
