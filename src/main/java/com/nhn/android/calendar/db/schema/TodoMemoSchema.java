package com.nhn.android.calendar.db.schema;

public class TodoMemoSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "todoMemo";

    public enum Column implements ColumnDefinition {

        /**
         * AUTOINCREMENT keeps a deleted memo's id from going to a new memo.
         */
        TODO_MEMO_ID("todoMemoId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT"),

        TODO_ID("todoId", Type.INTEGER, "NOT NULL"),

        MEMO_SERVER_ID("memoServerId", Type.INTEGER),

        CONTENT("content", Type.TEXT),

        REGISTER_USER_ID("registerUserId", Type.TEXT),

        REGISTER_NAME("registerName", Type.TEXT),

        /**
         * These timestamps have no default, so the writer must set them as text.
         */
        REGISTER_DATETIME("registerDatetime", Type.TEXT),

        MODIFY_USER_ID("modifyUserId", Type.TEXT),

        MODIFY_NAME("modifyName", Type.TEXT),

        MODIFY_DATETIME("modifyDatetime", Type.TEXT);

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
