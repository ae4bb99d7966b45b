/*
 * Describes the "eventDetail" table: one row of extra fields, such as memo, map and scrap link,
 * for each eventId. It has no indexes or key set override.
 */
package com.nhn.android.calendar.db.schema;

public class EventDetailSchema extends DatabaseSchema<EventDetailSchema.Column> {
    public static final String TABLE_NAME = "eventDetail";

    public enum Column implements ColumnDefinition {
        /**
         * PRIMARY KEY without AUTOINCREMENT, so the writer supplies the eventId and each id can
         * have at most one detail row.
         */
        EVENT_ID("eventId", Type.INTEGER, PRIMARY_KEY),
        MASTER_EMAIL("masterEmail", Type.TEXT),
        MASTER_NICK_NAME("masterNickname", Type.TEXT),
        MEMO_CONTENT("memoContent", Type.TEXT),
        MAP("map", Type.TEXT),
        SCRAP_LINK("scrapLink", Type.TEXT),
        SCRAP_TITLE("scrapTitle", Type.TEXT),
        WRITER("writer", Type.TEXT),
        SHORT_URL("shortUrl", Type.TEXT),
        GOAL_STATUS("goalStatus", Type.INTEGER),
        ANNIVERSARY_DATE("anniversaryDate", Type.TEXT),
        MAP_TYPE("mapType", Type.TEXT),
        /**
         * Latitude and longitude are REAL, while MAP_TYPE and MAP are TEXT.
         */
        MAP_LATITUDE("mapLatitude", Type.REAL),
        MAP_LONGITUDE("mapLongitude", Type.REAL),
        LOCATION_SID("locationSID", Type.INTEGER);

        /**
         * These fields are private, unlike in the other schema enums, so they can be read only
         * through the getters.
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

    @Override
    String getTableName() {
        return TABLE_NAME;
    }

    @Override
    Column[] getColumns() {
        return Column.values();
    }
}
