/*
 * Declares the eventDetail table: its name and the column list from the nested enum, returned in
 * declaration order. Unlike the calendar and event schemas, it does not override getIndexes. Each
 * constant pairs a stored name with an SQL type and optional clauses read through the
 * ColumnDefinition getters.
 */
package com.nhn.android.calendar.legacy.model.db.event;

import static com.nhn.android.calendar.legacy.model.db.DatabaseSchema.Type.INTEGER;
import static com.nhn.android.calendar.legacy.model.db.DatabaseSchema.Type.REAL;
import static com.nhn.android.calendar.legacy.model.db.DatabaseSchema.Type.TEXT;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class EventDetailSchema extends DatabaseSchema<EventDetailSchema.Column> {
    public static final String TABLE_NAME = "eventDetail";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        /**
         * Unlike the event table's eventId, this key has no AUTOINCREMENT or NOT NULL clause, and
         * being the primary key it allows at most one detail row per eventId.
         */
        EVENT_ID("eventId", INTEGER, "PRIMARY KEY"),
        MASTER_EMAIL("masterEmail", TEXT),
        MASTER_NICK_NAME("masterNickname", TEXT),
        MEMO_CONTENT("memoContent", TEXT),
        MAP("map", TEXT),
        SCRAP_LINK("scrapLink", TEXT),
        SCRAP_TITLE("scrapTitle", TEXT),
        WRITER("writer", TEXT),
        SHORT_URL("shortUrl", TEXT),
        GOAL_STATUS("goalStatus", INTEGER),
        ANNIVERSARY_DATE("anniversaryDate", TEXT),
        MAP_TYPE("mapType", TEXT),
        /**
         * Latitude and longitude are the only REAL columns across these schemas.
         */
        MAP_LATITUDE("mapLatitude", REAL),
        MAP_LONGITUDE("mapLongitude", REAL),
        LOCATION_SID("locationSID", INTEGER),
        BUSINESS_CATEGORY("businessCategory", TEXT),
        /**
         * weatherCode takes 0 when an insert leaves it out.
         */
        WEATHER_CODE("weatherCode", INTEGER, "DEFAULT 0"),
        LINKS("links", TEXT);

        /**
         * Private here, unlike the package-private fields of the other schemas, so they are read
         * only through the getters.
         */
        private final String columnName;
        private final Type dataType;
        private final String[] extras;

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
}
