/*
 * Describes the localNoti table, whose rows carry a key, status, type and modify time. key and
 * type together are the composite primary key, so at most one row exists per key and type pair.
 */
package com.nhn.android.calendar.db.schema;

import java.util.EnumSet;

public class LocalNotificationSchema extends DatabaseSchema<LocalNotificationSchema.Column> {
    public static final String TABLE_NAME = "localNoti";

    public enum Column implements ColumnDefinition {
        KEY("key", Type.INTEGER),
        STATUS("status", Type.INTEGER),
        TYPE("type", Type.INTEGER),
        /**
         * modifyDatetime is plain TEXT with no default, so every insert that wants a value must
         * supply it, unlike localAlarmHistory, where SQLite fills it.
         */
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
        return EnumSet.of(Column.KEY, Column.TYPE);
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
