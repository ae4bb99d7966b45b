/*
 * Describes the configuration table to the DatabaseSchema base class as a key/value store of two
 * TEXT columns. It overrides no indexes or unique columns.
 */
package com.nhn.android.calendar.core.mobile.database.configuration.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class ConfigurationSchema extends DatabaseSchema<ConfigurationSchema.Column> {

    public static final String CONFIGURATION_TABLE_NAME = "configuration";

    @Override
    public String getTableName() {
        return CONFIGURATION_TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        /**
         * KEY passes two extras, PRIMARY KEY and NOT NULL, and the varargs array keeps them in
         * that order. VALUE passes none, so its extras is an empty array.
         */
        KEY("key", Type.TEXT, "PRIMARY KEY", "NOT NULL"),
        VALUE("value", Type.TEXT),
        ;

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
            return this.columnName;
        }

        @Override
        public Type getDataType() {
            return this.dataType;
        }

        @Override
        public String[] getExtras() {
            return this.extras;
        }
    }

}
