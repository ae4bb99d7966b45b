package com.nhn.android.calendar.core.mobile.database.todo.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

public class TodoSchema extends DatabaseSchema<TodoSchema.Column> {
    public static final String TABLE_NAME = "todo";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        TODO_ID("localTodoId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT"),
        TODO_CALENDAR_ID("todoCalendarId", Type.INTEGER),
        TODO_GROUP_SERVER_ID("todoGroupServerId", Type.INTEGER),
        TODO_SERVER_ID("todoServerId", Type.TEXT),
        TODO_PATH("todoPath", Type.TEXT),
        TODO_CONTENT("todoContent", Type.TEXT),
        TODO_DESCRIPTION("todoDescription", Type.TEXT),
        SVC_ID("svcId", Type.INTEGER),
        /**
         * The constant names say DATETIME, but the stored columns are startDate and endDate, both
         * TEXT, so SQL text must take names from getColumnName.
         */
        START_DATETIME("startDate", Type.TEXT),
        END_DATETIME("endDate", Type.TEXT),
        COMPLETE_TYPE("completeType", Type.INTEGER),
        IMPORTANT_TYPE("importantType", Type.INTEGER),
        REPEAT_COMPOSITION_TYPE("repeatComposition", Type.INTEGER),
        REPEAT_END_YMD("repeatEndYmd", Type.TEXT),
        SCRAP_TITLE("scrapTitle", Type.TEXT),
        SCRAP_LINK("scrapLink", Type.TEXT),
        NOTI_YN("notiYN", Type.INTEGER),
        NOTI_TYPE("notiType", Type.INTEGER),
        NOTI_DATETIME("notiDatetime", Type.TEXT),
        REGISTER_DATETIME("registerDatetime", Type.TEXT),
        MODIFY_USER_ID("modifyUserId", Type.TEXT),
        MODIFY_NAME("modifyName", Type.TEXT),
        /**
         * Only modifyDatetime has a default. An insert that leaves it out gets SQLite's current
         * UTC timestamp text, while registerDatetime and the other datetime columns stay NULL
         * unless set.
         */
        MODIFY_DATETIME("modifyDatetime", Type.TEXT, "DEFAULT CURRENT_TIMESTAMP"),
        ASSIGNEE_USER_ID("assigneeUserId", Type.TEXT),
        ASSIGNEE_NAME("assigneeName", Type.TEXT),
        MASTER_USER_ID("masterUserId", Type.TEXT),
        MASTER_NAME("masterName", Type.TEXT),
        MASTER_EMAIL("masterEmail", Type.TEXT),
        ALARM_USE_YN("alarmUseYN", Type.INTEGER),
        ALARM_MEDIA_TYPE("alarmMediaType", Type.INTEGER),
        ALARM_DATEIME("alarmDatetime", Type.TEXT),
        CREATE_DATE("createDate", Type.TEXT),
        LAST_SYNC_DATETIME("lastSyncDatetime", Type.TEXT),
        E_TAG("eTag", Type.TEXT),
        CATEGORY_COLOR_ID("colorGroupId", Type.INTEGER);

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
