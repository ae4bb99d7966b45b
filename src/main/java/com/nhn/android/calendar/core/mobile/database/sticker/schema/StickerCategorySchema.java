/*
 * Describes the stickerCategory table for the DatabaseSchema base: the table name and nine
 * columns, listed by the nested enum in declaration order. Only categoryId has constraint text
 * (PRIMARY KEY); every other column is a bare INTEGER or TEXT column.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class StickerCategorySchema extends DatabaseSchema<StickerCategorySchema.Column> {

    public static final String TABLE_NAME = "stickerCategory";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    public enum Column implements ColumnDefinition {
        CATEGORY_ID("categoryId", Type.INTEGER, "PRIMARY KEY"),
        VERSION("version", Type.INTEGER),
        IS_DOWNLOAD("isDownload", Type.INTEGER),
        SORT_ORDER("sortOrder", Type.INTEGER),
        COUNT("count", Type.INTEGER),
        /**
         * Declared TEXT, unlike the INTEGER columns around it.
         */
        TOTAL_SIZE("totalSize", Type.TEXT),
        REQUIRED("required", Type.INTEGER),
        IS_UPDATED("isUpdated", Type.INTEGER),
        DISPLAY_END_AT("displayEndAt", Type.TEXT);

        final String columnName;
        final Type dataType;
        final String[] extras;

        /**
         * A constant written without extras gets an empty array from the varargs, not null, so
         * getExtras never returns null.
         */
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
        return Column.values();
    }
}
