package com.nhn.android.calendar.core.mobile.database.todo.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

import java.util.EnumSet;

public class TodoNotificationSchema extends DatabaseSchema<TodoNotificationSchema.Column> {
    public static final String TABLE_NAME = "todoNoti";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public EnumSet<Column> getUniqueColumns() {
        return EnumSet.of(
                Column.TODO_ID,
                Column.SCHEDULE_TIME,
                Column.ACTION_TYPE);
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        /**
         * No constant passes extras, so each one gets an empty extras array and the table has no
         * PRIMARY KEY column.
         */
        TODO_ID("todoId", Type.INTEGER),
        SCHEDULE_TIME("scheduleTime", Type.TEXT),
        ACTION_TYPE("actionType", Type.TEXT);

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
            return this.columnName;
        }

        @Override
        public Type getDataType() {
            return this.dataType;
        }

        @Override
        public String[] getExtras() {
            return this.extras;
        }
    }
}
