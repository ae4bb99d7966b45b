package com.nhn.android.calendar.db.schema;

import com.nhn.android.calendar.db.dao.SortOrder;

import java.util.ArrayList;
import java.util.List;

public class TodoGroupSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "todoGroup";

    public enum Column implements ColumnDefinition {

        /**
         * An AUTOINCREMENT key; the group's server id is held separately in GROUP_SERVER_ID as
         * TEXT.
         */
        TODO_GROUP_ID("todoGroupId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT"),

        TODO_CALENDAR_ID("todoCalendarId", Type.INTEGER),

        TODO_GROUP_NAME("todoGroupName", Type.TEXT),

        GROUP_SERVER_ID("groupServerId", Type.TEXT),

        REGISTER_USER_ID("registerUserId", Type.TEXT),

        /**
         * These datetimes are plain TEXT with no default, so nothing fills them unless the insert
         * does.
         */
        REGISTER_DATETIME("registerDatetime", Type.TEXT),

        MODIFY_USER_ID("modifyUserId", Type.TEXT),

        MODIFY_DATETIME("modifyDatetime", Type.TEXT),

        SORT_ORDER("sortOrder", Type.INTEGER);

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
    List<Index<Column>> getIndexes() {
        final List<Index<Column>> indexes = new ArrayList<Index<Column>>();
        indexes.add(new Index<Column>("todoGroup_sort").addColumn(Column.SORT_ORDER, SortOrder.DESC));
        return indexes;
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
