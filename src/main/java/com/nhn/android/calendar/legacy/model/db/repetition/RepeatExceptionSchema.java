/*
 * Describes the "repeatException" table as three typed columns for the DatabaseSchema base. The
 * enum supplies each column's name, SQL type and "NOT NULL" extra. The schema reports the table
 * name, all columns in declaration order, and every one of those three columns as its unique
 * columns.
 */
package com.nhn.android.calendar.legacy.model.db.repetition;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

import java.util.EnumSet;

public class RepeatExceptionSchema extends DatabaseSchema<RepeatExceptionSchema.Column> {

    public static final String TABLE_NAME = "repeatException";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public EnumSet<Column> getUniqueColumns() {
        // The set names every enum constant, so it holds the same columns as getColumns, iterated
        // in declaration order.
        return EnumSet.of(
                Column.PARENT_EVENT_ID,
                Column.EXCEPTION_DATE,
                Column.EVENT_ID);
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {

        /**
         * All three columns pass the "NOT NULL" extra, unlike the other schemas where only the
         * event id does.
         */
        PARENT_EVENT_ID("parentEventId", Type.INTEGER, "NOT NULL"),
        EXCEPTION_DATE("exceptionDate", Type.TEXT, "NOT NULL"),
        EVENT_ID("eventId", Type.INTEGER, "NOT NULL");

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
}
