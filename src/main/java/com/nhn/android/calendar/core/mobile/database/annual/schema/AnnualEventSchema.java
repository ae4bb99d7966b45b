/*
 * Describes the annualEvent table to the DatabaseSchema base class. It declares six columns, a
 * descending index on the event date, and the event id and date as a unique pair. The overrides
 * return fixed values taken from the nested Column enum, and getColumns reports the columns in
 * their declaration order.
 */
package com.nhn.android.calendar.core.mobile.database.annual.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;
import com.nhn.android.calendar.legacy.model.db.Index;
import com.nhn.android.calendar.legacy.model.db.SortOrder;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class AnnualEventSchema extends DatabaseSchema<AnnualEventSchema.Column> {

    public static final String ANNUAL_EVENT_TABLE_NAME = "annualEvent";

    @Override
    public String getTableName() {
        return ANNUAL_EVENT_TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    @Override
    public List<Index<Column>> getIndexes() {
        List<Index<Column>> list = new ArrayList<>();
        // Index idx_holidayDate sorts ANNUAL_EVENT_DATE in descending order, unlike the ascending
        // indexes elsewhere; the list is created fresh on each call.
        list.add(new Index<Column>("idx_holidayDate").addColumn(Column.ANNUAL_EVENT_DATE, SortOrder.DESC));
        return list;
    }

    @Override
    public EnumSet<Column> getUniqueColumns() {
        return EnumSet.of(Column.ANNUAL_EVENT_ID, Column.ANNUAL_EVENT_DATE);
    }

    public enum Column implements ColumnDefinition {
        /**
         * Only this column carries an extra, the NOT NULL constraint text; every other constant
         * gets an empty extras array.
         */
        ANNUAL_EVENT_ID("annualEventId", Type.INTEGER, "NOT NULL"),
        ANNUAL_EVENT_TYPE("annualEventType", Type.INTEGER),
        ANNUAL_EVENT_NAME("annualEventName", Type.TEXT),
        ANNUAL_EVENT_DATE("annualEventDate", Type.TEXT),
        LUNAR_DATE("lunarDate", Type.TEXT),
        COUNTRY_CODE("countryCode", Type.TEXT),;

        Column(String columnName, Type dataType, String... extras) {
            this.columnName = columnName;
            this.dataType = dataType;
            this.extras = extras;
        }

        /**
         * These fields are declared after the constructor, which Java allows; the constructor
         * still assigns each final field exactly once.
         */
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

}
