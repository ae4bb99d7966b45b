/*
 * Describes the cacheAnniversary table to the shared DatabaseSchema base class. The description
 * covers the table name, the ten columns with their storage types, one index on the year and a
 * unique column pair. Every override returns fixed data built from the nested Column enum, so
 * adding, removing or reordering its constants changes what the base class receives.
 */
package com.nhn.android.calendar.core.mobile.database.anniversiry;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;
import com.nhn.android.calendar.legacy.model.db.Index;
import com.nhn.android.calendar.legacy.model.db.SortOrder;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class CacheAnniversarySchema extends DatabaseSchema<CacheAnniversarySchema.Column> {

    public static final String CACHE_ANNIVERSARY_TABLE_NAME = "cacheAnniversary";

    @Override
    public String getTableName() {
        return CACHE_ANNIVERSARY_TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    @Override
    public List<Index<Column>> getIndexes() {
        List<Index<Column>> list = new ArrayList<>();
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls; the only index, anniversary_year, orders YEAR ascending.
        list.add(new Index<Column>("anniversary_year").addColumn(Column.YEAR, SortOrder.ASC));
        return list;
    }

    @Override
    public EnumSet<Column> getUniqueColumns() {
        // EnumSet iterates in enum declaration order, so the pair always comes out as EVENT_ID
        // then SELECTED_DATE, whatever order the arguments are written in.
        return EnumSet.of(Column.EVENT_ID, Column.SELECTED_DATE);
    }

    public enum Column implements ColumnDefinition {
        YEAR("year", Type.INTEGER),
        EVENT_ID("eventId", Type.INTEGER),
        SELECTED_DATE("selected_date", Type.TEXT),
        CALENDAR_ID("calendarId", Type.INTEGER),
        START_DATETIME("startDatetime", Type.TEXT),
        END_DATETIME("endDatetime", Type.TEXT),
        DATE_TYPE("dateType", Type.INTEGER),
        CONTENT("content", Type.TEXT),
        STICKER_ID("stickerId", Type.INTEGER),
        DIRTY_YN("dirtyYn", Type.INTEGER),;

        final String columnName;
        final Type dataType;
        final String[] extras;

        /**
         * No constant here passes extras, so each one gets an empty array from the varargs
         * parameter rather than null.
         */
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
