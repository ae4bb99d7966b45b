package com.nhn.android.calendar.db.schema;

public class TodoRepetitionSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "todoRepetition";

    public enum Column implements ColumnDefinition {

        TODO_ID("todoId", Type.INTEGER, "PRIMARY KEY"),

        /**
         * Nullable TEXT with no extras, so its extras array is empty.
         */
        RRULE("rrule", Type.TEXT);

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
    Column[] getColumns() {
        return Column.values();
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
