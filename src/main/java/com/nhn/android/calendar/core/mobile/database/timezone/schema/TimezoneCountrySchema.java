/*
 * Describes the timezoneCountry table for the DatabaseSchema base: the table name and six columns,
 * all NOT NULL. An auto-incremented integer countryId is the primary key, and five country name
 * columns follow it.
 */
package com.nhn.android.calendar.core.mobile.database.timezone.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class TimezoneCountrySchema extends DatabaseSchema<TimezoneCountrySchema.Column> {

    public static final String TABLE_NAME = "timezoneCountry";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    public enum Column implements ColumnDefinition {
        /**
         * Uses the same constraint list as cityId in the city schema; the extras array holds three
         * entries in the order NOT NULL, PRIMARY KEY, AUTOINCREMENT.
         */
        COUNTRY_ID("countryId", Type.INTEGER, "NOT NULL", "PRIMARY KEY", "AUTOINCREMENT"),
        COUNTRY_KO("countryKo", Type.TEXT, "NOT NULL"),
        COUNTRY_JA("countryJa", Type.TEXT, "NOT NULL"),
        COUNTRY_EN("countryEn", Type.TEXT, "NOT NULL"),
        COUNTRY_ZHHANS("countryZhhans", Type.TEXT, "NOT NULL"),
        COUNTRY_ZHHANT("countryZhhant", Type.TEXT, "NOT NULL");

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
        // values() copies the constants into a new array on each call, so changes made to the
        // returned array do not reach the enum.
        return Column.values();
    }
}
