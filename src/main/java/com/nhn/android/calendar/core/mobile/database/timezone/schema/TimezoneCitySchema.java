/*
 * Describes the timezoneCity table for the DatabaseSchema base: the table name and eight columns,
 * all NOT NULL. Each row holds a countryId, a timezone text and five city name columns.
 */
package com.nhn.android.calendar.core.mobile.database.timezone.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class TimezoneCitySchema extends DatabaseSchema<TimezoneCitySchema.Column> {

    public static final String TABLE_NAME = "timezoneCity";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    public enum Column implements ColumnDefinition {
        /**
         * Carries three constraint keywords, kept in the order written. In SQLite, AUTOINCREMENT
         * is accepted only on an INTEGER PRIMARY KEY column, so changing this column's type to
         * TEXT would break that clause.
         */
        CITY_ID("cityId", Type.INTEGER, "NOT NULL", "PRIMARY KEY", "AUTOINCREMENT"),
        /**
         * Shares its name with the countryId key of the timezoneCountry schema.
         */
        COUNTRY_ID("countryId", Type.INTEGER, "NOT NULL"),
        TIMEZONE("timezone", Type.TEXT, "NOT NULL"),
        CITY_KO("cityKo", Type.TEXT, "NOT NULL"),
        CITY_JA("cityJa", Type.TEXT, "NOT NULL"),
        CITY_EN("cityEn", Type.TEXT, "NOT NULL"),
        CITY_ZHHANS("cityZhhans", Type.TEXT, "NOT NULL"),
        CITY_ZHHANT("cityZhhant", Type.TEXT, "NOT NULL");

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
