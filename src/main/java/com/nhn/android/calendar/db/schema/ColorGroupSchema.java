/*
 * Defines the color group table: its name and four columns with SQL types and constraint words.
 * Column order must match the ordinal reads in ColorGroupConverter, and toContentValues writes
 * every column but the key.
 */
package com.nhn.android.calendar.db.schema;

public class ColorGroupSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "colorGroup";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        /**
         * SQLite assigns keys starting at 1, so a generated ID never equals ColorGroup.EMPTY_ID,
         * which is 0.
         */
        LOCAL_COLOR_GROUP_ID("localColorGroupId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT"),
        SERVER_COLOR_GROUP_ID("serverColorGroupId", Type.TEXT),
        COLOR_GROUP_NAME("colorGroupName", Type.TEXT),
        /**
         * Holds the color as an integer; ColorGroup keeps it as a nullable Integer.
         */
        COLOR_GROUP_COLOR("colorGroupColor", Type.INTEGER);

        public final String columnName;
        public final Type dataType;
        public final String[] extras;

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
