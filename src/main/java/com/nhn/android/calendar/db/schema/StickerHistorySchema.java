/*
 * Describes the stickerHistory table, with one row per stickerId and a lastUpdateDatetime.
 * TableHelper creates it in the USER database, while sticker and stickerCategory go into SHARE.
 */
package com.nhn.android.calendar.db.schema;

public class StickerHistorySchema extends DatabaseSchema<StickerHistorySchema.Column> {
    public static final String TABLE_NAME = "stickerHistory";

    public enum Column implements ColumnDefinition {
        /**
         * As an INTEGER PRIMARY KEY, stickerId aliases the rowid, so there is one row per sticker
         * and a duplicate insert fails.
         */
        STICKER_ID("stickerId", Type.INTEGER, "PRIMARY KEY"),
        LASTUPDATE_DATETIME("lastUpdateDatetime", Type.NUMERIC);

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
