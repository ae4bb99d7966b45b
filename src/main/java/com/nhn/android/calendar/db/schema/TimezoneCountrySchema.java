/*
 * Declares the "timezoneCountry" table, made of an auto-incremented countryId key plus five
 * required TEXT name columns. The definition reaches DatabaseSchema through getColumns and
 * getTableName.
 */
package com.nhn.android.calendar.db.schema;

public class TimezoneCountrySchema extends DatabaseSchema {

    public static final String TABLE_NAME = "timezoneCountry";

    public enum Column implements ColumnDefinition {

        /**
         * The column name countryId also appears in TimezoneCitySchema.
         */
        COUNTRY_ID("countryId", Type.INTEGER, "NOT NULL", "PRIMARY KEY", "AUTOINCREMENT"),

        COUNTRY_KO("countryKo", Type.TEXT, "NOT NULL"),

        COUNTRY_JA("countryJa", Type.TEXT, "NOT NULL"),

        COUNTRY_EN("countryEn", Type.TEXT, "NOT NULL"),

        COUNTRY_ZHHANS("countryZhhans", Type.TEXT, "NOT NULL"),

        /**
         * Every column here, the key included, carries NOT NULL.
         */
        COUNTRY_ZHHANT("countryZhhant", Type.TEXT, "NOT NULL");

        Column(final String columnName, final Type dataType, final String... extras) {
            this.columnName = columnName;
            this.dataType = dataType;
            this.extras = extras;
        }

        final String columnName;
        final Type dataType;
        final String[] extras;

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
        // The order of the constants is the order returned here, since values() follows
        // declaration order.
        return Column.values();
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
