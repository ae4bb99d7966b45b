package com.nhn.android.calendar.core.mobile.database.todo.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;
import com.nhn.android.calendar.legacy.model.db.Index;
import com.nhn.android.calendar.legacy.model.db.SortOrder;

import java.util.ArrayList;
import java.util.List;

public class TodoGroupSchema extends DatabaseSchema<TodoGroupSchema.Column> {
    public static final String TABLE_NAME = "todoGroup";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * A new ArrayList is built on each call, so a caller can change the returned list without
     * changing what later calls return.
     */
    @Override
    public List<Index<Column>> getIndexes() {
        List<Index<Column>> indexes = new ArrayList<>();
        indexes.add(new Index<Column>("todoGroup_sort").addColumn(Column.SORT_ORDER, SortOrder.DESC));
        return indexes;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        TODO_GROUP_ID("todoGroupId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT"),
        TODO_CALENDAR_ID("todoCalendarId", Type.INTEGER),
        TODO_GROUP_NAME("todoGroupName", Type.TEXT),
        GROUP_SERVER_ID("groupServerId", Type.TEXT),
        REGISTER_USER_ID("registerUserId", Type.TEXT),
        /**
         * registerDatetime and modifyDatetime are TEXT with no default here, unlike in the change
         * tables, so they stay NULL unless the insert sets them.
         */
        REGISTER_DATETIME("registerDatetime", Type.TEXT),
        MODIFY_USER_ID("modifyUserId", Type.TEXT),
        MODIFY_DATETIME("modifyDatetime", Type.TEXT),
        SORT_ORDER("sortOrder", Type.INTEGER);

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
