/*
 * Describes the rejectReason table, which keeps one reason text per eventId.
 */
package com.nhn.android.calendar.db.schema;

public class RejectReasonSchema extends DatabaseSchema<RejectReasonSchema.Column> {
    public static final String TABLE_NAME = "rejectReason";

    public enum Column implements ColumnDefinition {
        /**
         * The PRIMARY KEY extra yields eventId INTEGER PRIMARY KEY, which makes the column the
         * rowid alias. A second insert with the same eventId therefore fails with a constraint
         * error.
         */
        EVENT_ID("eventId", Type.INTEGER, "PRIMARY KEY"),
        REASON("reason", Type.TEXT);

        final String columnName;
        final DatabaseSchema.Type dataType;
        final String[] extras;

        private Column(String columnName, Type dataType,
                String... extras) {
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
