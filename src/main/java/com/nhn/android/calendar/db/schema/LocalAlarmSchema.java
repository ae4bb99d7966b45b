/*
 * Describes the localAlarm table of key, type, method and modify time. All three integer columns
 * together form the composite primary key.
 */
package com.nhn.android.calendar.db.schema;

import java.util.EnumSet;

public class LocalAlarmSchema extends DatabaseSchema<LocalAlarmSchema.Column> {
    public static final String TABLE_NAME = "localAlarm";

    public enum Column implements ColumnDefinition {
        KEY("key", Type.INTEGER),
        TYPE("type", Type.INTEGER),
        METHOD("method", Type.INTEGER),
        MODIFY_DATETIME("modifyDatetime", Type.TEXT);

        final String columnName;
        final DatabaseSchema.Type dataType;
        final String[] extras;

        private Column(String columnName, Type dataType,
                String... extras) {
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
    Column[] getColumns() {
        return Column.values();
    }

    @Override
    EnumSet<Column> getKeyColumns() {
        // EnumSet ignores argument order and iterates in declaration order, so TableHelper writes
        // PRIMARY KEY (key,type,method) rather than the order listed here. Each distinct triple
        // may hold one row.
        return EnumSet.of(Column.TYPE, Column.KEY, Column.METHOD);
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
