/*
 * Describes the placeHistory table for the DatabaseSchema base: the table name plus seven columns,
 * each with its SQL type and constraint keywords. The text code column is declared as the primary
 * key.
 */
package com.nhn.android.calendar.core.mobile.database.place.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class PlaceHistorySchema extends DatabaseSchema<PlaceHistorySchema.Column> {

    public static final String TABLE_NAME = "placeHistory";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    public enum Column implements ColumnDefinition {
        CODE("code", Type.TEXT, "PRIMARY KEY", "NOT NULL"),
        NAME("name", Type.TEXT, "NOT NULL"),
        ADDRESS("address", Type.TEXT, "NOT NULL"),
        LATITUDE("latitude", Type.REAL, "NOT NULL"),
        LONGITUDE("longitude", Type.REAL, "NOT NULL"),
        /**
         * The only column without NOT NULL; its declared default, CURRENT_TIMESTAMP, is SQLite's
         * UTC time as text in the form YYYY-MM-DD HH:MM:SS.
         */
        UPDATED_AT("updated_at", Type.TEXT, "DEFAULT CURRENT_TIMESTAMP"),
        TEL("tel", Type.TEXT, "NOT NULL");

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
    public Column[] getColumns() {
        // values() builds a new array on each call, in declaration order, so TEL stays last unless
        // the constants are moved.
        return Column.values();
    }
}
