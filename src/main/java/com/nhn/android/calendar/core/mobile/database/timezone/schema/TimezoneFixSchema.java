/*
 * Describes the timezoneFix table for the DatabaseSchema base: the table name and three NOT NULL
 * columns. These are an auto-incremented fixId key and two timezone text columns, fixedTimezone
 * and undefineTimezone.
 */
package com.nhn.android.calendar.core.mobile.database.timezone.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class TimezoneFixSchema extends DatabaseSchema<TimezoneFixSchema.Column> {

    public static final String TABLE_NAME = "timezoneFix";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    public enum Column implements ColumnDefinition {
        FIX_ID("fixId", Type.INTEGER, "NOT NULL", "PRIMARY KEY", "AUTOINCREMENT"),
        /**
         * Both timezone columns are TEXT with only NOT NULL, so neither has a default or a unique
         * constraint of its own.
         */
        FIXED_TIMEZONE("fixedTimezone", Type.TEXT, "NOT NULL"),
        UNDEFINE_TIMEZONE("undefineTimezone", Type.TEXT, "NOT NULL");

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
            // Returns the stored column name, which differs from the constant's Java name; for
            // example, FIXED_TIMEZONE maps to fixedTimezone.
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
