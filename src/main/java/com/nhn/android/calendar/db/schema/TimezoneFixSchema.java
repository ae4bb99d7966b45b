/*
 * Declares the three-column "timezoneFix" table, made of an auto-incremented fixId key and two
 * required TEXT timezone columns. The definition reaches DatabaseSchema via getColumns and
 * getTableName.
 */
package com.nhn.android.calendar.db.schema;

public class TimezoneFixSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "timezoneFix";

    public enum Column implements ColumnDefinition {

        FIX_ID("fixId", Type.INTEGER, "NOT NULL", "PRIMARY KEY", "AUTOINCREMENT"),

        /**
         * Both timezone columns are NOT NULL with no default, so an insert must give a value for
         * each.
         */
        FIXED_TIMEZONE("fixedTimezone", Type.TEXT, "NOT NULL"),

        UNDEFINE_TIMEZONE("undefineTimezone", Type.TEXT, "NOT NULL");

        /**
         * Stores the constraint words as given; FIX_ID gets a three-element array.
         */
        Column(final String columnName, final Type dataType, final String... extras) {
            this.columnName = columnName;
            this.dataType = dataType;
            this.extras = extras;
        }

        final String columnName;
        final Type dataType;
        final String[] extras;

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
