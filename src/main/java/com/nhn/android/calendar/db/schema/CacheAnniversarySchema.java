/*
 * Describes the "cacheAnniversary" table: ten columns, none with constraint text, plus one
 * ascending YEAR index. The key set pairs the event id with the selected date. The enum supplies
 * each column's name and type through the ColumnDefinition getters, which DatabaseSchema declares.
 */
package com.nhn.android.calendar.db.schema;

import com.nhn.android.calendar.db.dao.SortOrder;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class CacheAnniversarySchema extends DatabaseSchema<CacheAnniversarySchema.Column> {
    public static final String TABLE_NAME = "cacheAnniversary";

    public enum Column implements ColumnDefinition {
        YEAR("year", Type.INTEGER),
        EVENT_ID("eventId", Type.INTEGER),
        /**
         * This column name uses an underscore, "selected_date", unlike the camel-case names around
         * it. SQL must use the string exactly as written here.
         */
        SELECTED_DATE("selected_date", Type.TEXT),
        CALENDAR_ID("calendarId", Type.INTEGER),
        START_DATETIME("startDatetime", Type.TEXT),
        END_DATETIME("endDatetime", Type.TEXT),
        DATE_TYPE("dateType", Type.INTEGER),
        CONTENT("content", Type.TEXT),
        STICKER_ID("stickerId", Type.INTEGER),
        /**
         * No constant passes extras, so the table has no declared primary key, NOT NULL or default
         * constraints.
         */
        DIRTY_YN("dirtyYn", Type.INTEGER);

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

    @Override
    List<Index<Column>> getIndexes() {
        List<Index<Column>> list = new ArrayList<Index<Column>>();
        // Single-column index named "anniversary_year", ascending on YEAR.
        list.add(new Index<Column>("anniversary_year")
                .addColumn(Column.YEAR, SortOrder.ASC));

        return list;
    }

    @Override
    EnumSet<Column> getKeyColumns() {
        // Rows are identified by eventId together with selected_date. The same eventId can
        // therefore appear on several rows that differ by date.
        return EnumSet.of(Column.EVENT_ID, Column.SELECTED_DATE);
    }
}
