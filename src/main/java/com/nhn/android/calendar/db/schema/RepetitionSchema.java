/*
 * Describes the repetition table, which holds one rrule text per eventId, with eventId as the
 * integer primary key.
 */
package com.nhn.android.calendar.db.schema;

public class RepetitionSchema extends DatabaseSchema<RepetitionSchema.Column> {

    public static final String TABLE_NAME = "repetition";

    public enum Column implements ColumnDefinition {
        EVENT_ID("eventId", Type.INTEGER, "PRIMARY KEY"),
        RRULE("rrule", Type.TEXT);

        /**
         * These fields are private, while sibling schemas leave theirs package-visible.
         * TableHelper reads them only through the getters, so either form works.
         */
        private final String columnName;
        private final Type dataType;
        private final String[] extras;

        private Column(String columnName, Type dataType, String... extras) {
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
    Column[] getColumns() {
        return Column.values();
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }

}
