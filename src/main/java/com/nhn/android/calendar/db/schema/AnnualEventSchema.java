/*
 * Describes the "annualEvent" table as data. The nested Column enum gives each column's name,
 * storage type and constraint text. The overrides pass the table name, the column list, one
 * descending date index and a two-column key set to the shared DatabaseSchema contract.
 */
package com.nhn.android.calendar.db.schema;

import com.nhn.android.calendar.db.dao.SortOrder;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class AnnualEventSchema extends DatabaseSchema<AnnualEventSchema.Column> {
    public static final String TABLE_NAME = "annualEvent";

    public enum Column implements ColumnDefinition {
        /**
         * ANNUAL_EVENT_ID is the only column here with a constraint. Every other column gets an
         * empty extras array, because the varargs constructor receives no extra arguments.
         */
        ANNUAL_EVENT_ID("annualEventId", Type.INTEGER, NOT_NULL),
        ANNUAL_EVENT_TYPE("annualEventType", Type.INTEGER),
        ANNUAL_EVENT_NAME("annualEventName", Type.TEXT),
        ANNUAL_EVENT_DATE("annualEventDate", Type.TEXT),
        LUNAR_DATE("lunarDate", Type.TEXT),
        COUNTRY_CODE("countryCode", Type.TEXT);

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
        List<Index<Column>> indexes = new ArrayList<>();
        // The date column is TEXT, so DESC sorts by the text of whatever date string is written,
        // not by a numeric date.
        indexes.add(new Index<Column>("idx_holidayDate")
                .addColumn(Column.ANNUAL_EVENT_DATE, SortOrder.DESC));

        return indexes;
    }

    @Override
    EnumSet<Column> getKeyColumns() {
        // Neither key column is marked PRIMARY KEY or UNIQUE in its extras. This method is the
        // only place in this class that declares the pair.
        return EnumSet.of(Column.ANNUAL_EVENT_ID, Column.ANNUAL_EVENT_DATE);
    }
}
