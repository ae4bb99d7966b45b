/*
 * Describes the placeHistory table: a code key plus a name, an address and coordinates, all NOT
 * NULL, and an update time that SQLite fills by default.
 */
package com.nhn.android.calendar.db.schema;

public class PlaceHistorySchema extends DatabaseSchema<PlaceHistorySchema.Column> {
    public static final String TABLE_NAME = "placeHistory";

    public enum Column implements ColumnDefinition {
        /**
         * As an INTEGER PRIMARY KEY, code becomes the alias of the SQLite rowid, so each code
         * appears once and inserting a duplicate fails.
         */
        CODE("code", Type.INTEGER, "PRIMARY KEY", "NOT NULL"),
        NAME("name", Type.TEXT, "NOT NULL"),
        ADDRESS("address", Type.TEXT, "NOT NULL"),
        LATITUDE("latitude", Type.REAL, "NOT NULL"),
        LONGITUDE("longitude", Type.REAL, "NOT NULL"),
        /**
         * The column name is written updated_at, in snake case unlike the other tables, and
         * queries must use that exact spelling. Its default stores the insert time as text
         * whenever the insert omits it.
         */
        UPDATED_AT("updated_at", Type.TEXT, "DEFAULT CURRENT_TIMESTAMP");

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
