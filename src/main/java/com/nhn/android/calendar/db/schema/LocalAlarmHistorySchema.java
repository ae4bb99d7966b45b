/*
 * Describes the localAlarmHistory table, whose eight columns hold a key, type, data, a modify
 * time, a time value and ticker, title and body text. It overrides neither getKeyColumns nor
 * getIndexes.
 */
package com.nhn.android.calendar.db.schema;

public class LocalAlarmHistorySchema extends DatabaseSchema<LocalAlarmHistorySchema.Column> {
    public static final String TABLE_NAME = "localAlarmHistory";

    public enum Column implements ColumnDefinition {
        KEY("key", Type.INTEGER),
        TYPE("type", Type.INTEGER),
        DATA("data", Type.TEXT),
        /**
         * DEFAULT CURRENT_TIMESTAMP lets SQLite fill modifyDatetime with the current UTC time as
         * YYYY-MM-DD HH:MM:SS when an insert leaves it out. NUMERIC affinity keeps that text as
         * TEXT.
         */
        MODIFY_DATETIME("modifyDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP"),
        TIME("time", Type.INTEGER),
        TICKER("ticker", Type.TEXT),
        TITLE("title", Type.TEXT),
        BODY("body", Type.TEXT);

        final String columnName;
        final Type dataType;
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
