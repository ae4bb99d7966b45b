package com.nhn.android.calendar.core.mobile.database.todo.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class TodoCalendarSchema extends DatabaseSchema<TodoCalendarSchema.Column> {
    public static final String TABLE_NAME = "todoCalendar";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        /**
         * With AUTOINCREMENT, SQLite never reuses the id of a deleted row, so a stored calendar id
         * never comes to name a different, later row.
         */
        TODO_CALENDAR_ID("todoCalendarId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT"),
        /**
         * The constant name says category color, but the stored column is calendarColor, so SQL
         * text must take the name from getColumnName and not from the constant.
         */
        CATEGORY_COLOR_ID("calendarColor", Type.INTEGER),
        CALENDAR_NAME("calendarName", Type.TEXT),
        CALENDAR_PATH("calendarPath", Type.TEXT),
        CALENDAR_TYPE("calendarType", Type.INTEGER),
        DOMAIN_NAME("domainName", Type.TEXT),
        DOMAIN_ID("domainId", Type.TEXT),
        GRADE_CODE("gradeCode", Type.INTEGER),
        ACTION_TYPE("actionType", Type.TEXT),
        OPEN_YN("openYN", Type.INTEGER),
        OPEN_URL("openUrl", Type.TEXT),
        OWNER_ID("ownerId", Type.TEXT),
        SHARE_YN("shareYN", Type.INTEGER),
        SYNC_TOKEN("syncToken", Type.TEXT),
        VISIBLE_YN("visibleYN", Type.INTEGER),
        CTAG("ctag", Type.TEXT),
        SORT_ORDER("sortOrder", Type.INTEGER),
        CREATE_DATE("createDate", Type.TEXT);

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
