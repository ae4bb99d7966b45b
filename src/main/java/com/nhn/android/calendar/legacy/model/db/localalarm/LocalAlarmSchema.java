/*
 * Describes the "localAlarm" table as four typed columns for the DatabaseSchema base. Each enum
 * constant carries its column name and SQL type. The schema reports the table name, all columns in
 * declaration order, and KEY, TYPE and METHOD as its unique columns.
 */
package com.nhn.android.calendar.legacy.model.db.localalarm;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

import java.util.EnumSet;

public class LocalAlarmSchema extends DatabaseSchema<LocalAlarmSchema.Column> {

    public static final String TABLE_NAME = "localAlarm";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public EnumSet<Column> getUniqueColumns() {
        // EnumSet iterates in declaration order, so although TYPE is written first, the set yields
        // KEY, TYPE, METHOD.
        return EnumSet.of(
                Column.TYPE,
                Column.KEY,
                Column.METHOD);
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {

        /**
         * No constant here passes extras, so every getExtras call returns an empty array and no
         * column is declared NOT NULL.
         */
        KEY("key", Type.INTEGER),
        TYPE("type", Type.INTEGER),
        METHOD("method", Type.INTEGER),
        MODIFY_DATETIME("modifyDatetime", Type.TEXT);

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
