/*
 * Declares the "timezoneCity" table: an auto-incremented cityId key, a countryId, a timezone
 * string and five name columns with differing suffixes. Every column is NOT NULL. The definition
 * is exposed through getColumns and getTableName.
 */
package com.nhn.android.calendar.db.schema;

public class TimezoneCitySchema extends DatabaseSchema {

    public static final String TABLE_NAME = "timezoneCity";

    public enum Column implements ColumnDefinition {

        /**
         * Each constraint word is a separate extras entry, kept in the order passed: NOT NULL,
         * PRIMARY KEY, AUTOINCREMENT.
         */
        CITY_ID("cityId", Type.INTEGER, "NOT NULL", "PRIMARY KEY", "AUTOINCREMENT"),

        /**
         * Uses the same column name as the key of TimezoneCountrySchema, though no foreign-key
         * constraint appears in its extras.
         */
        COUNTRY_ID("countryId", Type.INTEGER, "NOT NULL"),

        TIMEZONE("timezone", Type.TEXT, "NOT NULL"),

        CITY_KO("cityKo", Type.TEXT, "NOT NULL"),

        CITY_JA("cityJa", Type.TEXT, "NOT NULL"),

        CITY_EN("cityEn", Type.TEXT, "NOT NULL"),

        CITY_ZHHANS("cityZhhans", Type.TEXT, "NOT NULL"),

        CITY_ZHHANT("cityZhhant", Type.TEXT, "NOT NULL");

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
        return Column.values();
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
