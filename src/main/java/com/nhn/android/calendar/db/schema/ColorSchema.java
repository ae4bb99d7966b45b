/*
 * Defines the color table, made of a generated ID, five text color fields and a sort order. Each
 * column carries a SQL type and constraint words. ColorConverter reads the first six columns by
 * ordinal, so reordering the enum changes which column each field receives.
 */
package com.nhn.android.calendar.db.schema;

public class ColorSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "color";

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
         * Three constraint words are passed as one varargs array, kept in this order.
         */
        COLOR_ID("colorId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT", "NOT NULL"),
        BACKGROUND("bgColor", Type.TEXT),
        BORDER("borderColor", Type.TEXT),
        TITLEFONT("titleFontColor", Type.TEXT),
        PLACEFONT("placeFontColor", Type.TEXT),
        TITLEFONT_NOBACKGROUND("noBackgroundTitleColor", Type.TEXT),
        /**
         * SORT_ORDER comes last and is not read by ColorConverter, so it does not shift the
         * ordinals of the other columns.
         */
        SORT_ORDER("sortOrder", Type.INTEGER);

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
