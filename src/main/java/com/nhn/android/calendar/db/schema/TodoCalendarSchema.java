package com.nhn.android.calendar.db.schema;

public class TodoCalendarSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "todoCalendar";

    public enum Column implements ColumnDefinition {

        TODO_CALENDAR_ID("todoCalendarId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT"),

        /**
         * The constant is CATEGORY_COLOR_ID, but the stored column name is "calendarColor".
         */
        CATEGORY_COLOR_ID("calendarColor", Type.INTEGER),

        CALENDAR_NAME("calendarName", Type.TEXT),

        CALENDAR_PATH("calendarPath", Type.TEXT),

        CALENDAR_TYPE("calendarType", Type.INTEGER),

        DOMAIN_NAME("domainName", Type.TEXT),

        /**
         * DOMAIN_ID is TEXT, not INTEGER, unlike the numeric id columns in this table.
         */
        DOMAIN_ID("domainId", Type.TEXT),

        GRADE_CODE("gradeCode", Type.INTEGER),

        ACTION_TYPE("actionType", Type.TEXT),

        /**
         * OPEN_YN, SHARE_YN and VISIBLE_YN are all declared INTEGER.
         */
        OPEN_YN("openYN", Type.INTEGER),

        OPEN_URL("openUrl", Type.TEXT),

        OWNER_ID("ownerId", Type.TEXT),

        SHARE_YN("shareYN", Type.INTEGER),

        SYNC_TOKEN("syncToken", Type.TEXT),

        VISIBLE_YN("visibleYN", Type.INTEGER),

        CTAG("ctag", Type.TEXT);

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
