/*
 * Describes the stickerCategory table, keyed by categoryId. Each row holds a version, isDownload,
 * a sort order, a count, a total size, required and isUpdated.
 */
package com.nhn.android.calendar.db.schema;

public class StickerCategorySchema extends DatabaseSchema<StickerCategorySchema.Column> {
    public static final String TABLE_NAME = "stickerCategory";

    public enum Column implements ColumnDefinition {
        CATEGORY_ID("categoryId", Type.INTEGER, "PRIMARY KEY"),
        VERSION("version", Type.INTEGER),
        IS_DOWNLOAD("isDownload", Type.INTEGER),
        SORT_ORDER("sortOrder", Type.INTEGER),
        COUNT("count", Type.INTEGER),
        /**
         * totalSize is declared TEXT, unlike the numeric-looking columns beside it, so values
         * stored in it get TEXT affinity and compare as text.
         */
        TOTAL_SIZE("totalSize", Type.TEXT),
        REQUIRED("required", Type.INTEGER),
        IS_UPDATED("isUpdated", Type.INTEGER);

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
