/*
 * Describes the "configuration" table, a store of key and value pairs with two TEXT columns and no
 * indexes or key set overrides.
 */
package com.nhn.android.calendar.db.schema;

public class ConfigurationSchema extends DatabaseSchema<ConfigurationSchema.Column> {
    public static final String TABLE_NAME = "configuration";

    public enum Column implements ColumnDefinition {
        /**
         * KEY is a non-null primary key, so each key string can be stored at most once. VALUE has
         * no constraint and may be null.
         */
        KEY("key", Type.TEXT, PRIMARY_KEY, NOT_NULL),
        VALUE("value", Type.TEXT);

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
    String getTableName() {
        return TABLE_NAME;
    }

    @Override
    Column[] getColumns() {
        return Column.values();
    }
}
