/*
 * Describes the localAlarmHistory table to the DatabaseSchema base class. It supplies the table
 * name and an enum whose constants give each column's name, storage type and any extra SQL
 * clauses.
 */
package com.nhn.android.calendar.core.mobile.database.alarm.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class LocalAlarmHistorySchema extends DatabaseSchema<LocalAlarmHistorySchema.Column> {
    public static final String TABLE_NAME = "localAlarmHistory";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        // values() returns a new array on each call, in declaration order.
        return Column.values();
    }

    /**
     * Declaration order sets the order of the columns returned by getColumns.
     */
    public enum Column implements ColumnDefinition {
        KEY("key", Type.INTEGER),
        TYPE("type", Type.INTEGER),
        DATA("data", Type.TEXT),
        /**
         * The only column with an extra clause: if an insert leaves it out, the database fills in
         * the current timestamp.
         */
        MODIFY_DATETIME("modifyDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP"),
        TIME("time", Type.INTEGER),
        TICKER("ticker", Type.TEXT),
        TITLE("title", Type.TEXT),
        BODY("body", Type.TEXT),
        WEAR_BODY("wearBody", Type.TEXT),
        START_DATE_TIME("startDateTime", Type.TEXT);

        final String columnName;
        final Type dataType;
        /**
         * Holds an empty array for columns declared without extras, because the constructor takes
         * varargs.
         */
        final String[] extras;

        Column(String columnName, Type dataType, String ...extras) {
            this.columnName = columnName;
            this.dataType = dataType;
            this.extras = extras;
        }

        @Override
        public String getColumnName() {
            return columnName;
        }

        @Override
        public DatabaseSchema.Type getDataType() {
            return dataType;
        }

        @Override
        public String[] getExtras() {
            return extras;
        }
    }
}
