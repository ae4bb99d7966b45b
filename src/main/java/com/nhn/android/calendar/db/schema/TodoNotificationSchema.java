package com.nhn.android.calendar.db.schema;

import java.util.EnumSet;

public class TodoNotificationSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "todoNoti";

    public enum Column implements ColumnDefinition {

        /**
         * No column carries PRIMARY KEY in its extras; the key is given only by getKeyColumns.
         */
        TODO_ID("todoId", Type.INTEGER),

        SCHEDULE_TIME("scheduleTime", Type.TEXT),

        ACTION_TYPE("actionType", Type.TEXT);

        Column(final String columnName, final Type dataType, final String... extras) {
            this.columnName = columnName;
            this.dataType = dataType;
            this.extras = extras;
        }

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

    @Override
    EnumSet<Column> getKeyColumns() {
        return EnumSet.of(Column.TODO_ID, Column.SCHEDULE_TIME, Column.ACTION_TYPE);
    }

    @Override
    Column[] getColumns() {
        return Column.values();
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
