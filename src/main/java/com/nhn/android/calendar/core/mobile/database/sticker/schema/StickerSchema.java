/*
 * Describes the sticker table for the DatabaseSchema base: the table name and four INTEGER
 * columns, with stickerId declared as the primary key.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class StickerSchema extends DatabaseSchema<StickerSchema.Column> {

    public static final String TABLE_NAME = "sticker";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    public enum Column implements ColumnDefinition {
        STICKER_ID("stickerId", Type.INTEGER, "PRIMARY KEY"),
        VERSION("version", Type.INTEGER),
        POSITION("position", Type.INTEGER),
        /**
         * Uses the same column name, categoryId, as the key of the stickerCategory schema, but no
         * constraint text here ties the two together.
         */
        CATEGORY_ID("categoryId", Type.INTEGER);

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
        return Column.values();
    }
}
