/*
 * Describes the sticker table: stickerId as the integer primary key, with a version and a
 * position. TableHelper creates it in the SHARE database right after stickerCategory.
 */
package com.nhn.android.calendar.db.schema;

public class StickerSchema extends DatabaseSchema<StickerSchema.Column> {
    public static final String TABLE_NAME = "sticker";

    public enum Column implements ColumnDefinition {
        STICKER_ID("stickerId", Type.INTEGER, "PRIMARY KEY"),
        VERSION("version", Type.INTEGER),
        /**
         * position carries no constraint, so several stickers may share one position value.
         */
        POSITION("position", Type.INTEGER);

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
