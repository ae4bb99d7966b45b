package com.nhn.android.calendar.db.schema;

public class TodoMemoChangeSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "todoMemoChange";

    public enum Column implements ColumnDefinition {

        /**
         * PRIMARY KEY without AUTOINCREMENT, like the other change tables.
         */
        TODO_MEMO_ID("todoMemoId", Type.INTEGER, "PRIMARY KEY"),

        TODO_ID("todoId", Type.INTEGER),

        TODO_MEMO_SERVER_ID("todoMemoServerId", Type.INTEGER),

        /**
         * The Java name is CHANGE_STATUS; the SQL column is "status".
         */
        CHANGE_STATUS("status", Type.INTEGER),

        /**
         * Both timestamps are NUMERIC and default to CURRENT_TIMESTAMP, so an insert may omit
         * them.
         */
        REGISTER_DATETIME("registerDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP"),

        MODIFY_DATETIME("modifyDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP");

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
