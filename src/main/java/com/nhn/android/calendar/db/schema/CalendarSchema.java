/*
 * Describes the "calendar" table. The enum lists 28 columns, and getIndexes adds one composite
 * index that orders calendars by SORT_ORDER and then by id. There is no getKeyColumns override, so
 * the inherited null key set applies.
 */
package com.nhn.android.calendar.db.schema;

import com.nhn.android.calendar.db.dao.SortOrder;

import java.util.ArrayList;
import java.util.List;

public class CalendarSchema extends DatabaseSchema<CalendarSchema.Column> {
    public static final String TABLE_NAME = "calendar";

    public enum Column implements ColumnDefinition {
        /**
         * Only the id column has constraints: it is a non-null, auto-incremented primary key, so
         * inserts may leave it out.
         */
        CALENDAR_ID("calendarId", Type.INTEGER, PRIMARY_KEY, AUTOINCREMENT, NOT_NULL),
        CALENDAR_PATH("calendarPath", Type.TEXT),
        CALENDAR_NAME("calendarName", Type.TEXT),
        CALENDAR_DESC("calendarDesc", Type.TEXT),
        /**
         * Constant names and column strings do not always match. For example, CALENDAR_COLOR_ID is
         * stored as "calendarColor" and IS_TIME_TABLE as "isTimetable"; the string is the real
         * column name.
         */
        CALENDAR_COLOR_ID("calendarColor", Type.INTEGER),
        CALENDAR_TYPE("calendarType", Type.TEXT),
        /**
         * The ...YN flag columns are stored as INTEGER, not as text.
         */
        SHARE_YN("shareYN", Type.INTEGER),
        GRADE_CODE("gradeCode", Type.INTEGER),
        SORT_ORDER("sortOrder", Type.INTEGER),
        VISIBLE_YN("visibleYN", Type.INTEGER),
        ACTION_TYPE("actionType", Type.TEXT),
        SCHEDULE_NOTI_TIME("scheduleNotiTime", Type.TEXT),
        ANNIVERSARY_NOTI_TIME("anniversaryNotiTime", Type.TEXT),
        DEFAULT_CALENDAR_YN("defaultCalendarYN", Type.INTEGER),
        OWNER_ID("ownerId", Type.TEXT),
        IS_TIME_TABLE("isTimetable", Type.INTEGER),
        OPEN_URL("openUrl", Type.TEXT),
        OPEN_YN("openYN", Type.INTEGER),
        IS_DOMAIN_CALENDAR("isDomainCalendar", Type.INTEGER),
        DOMAIN_NAME("domainName", Type.TEXT),
        DOMAIN_ID("domainId", Type.TEXT),
        IMPORT_ID("importId", Type.TEXT),
        C_TAG("cTag", Type.TEXT),
        OWNER_NAME("ownerName", Type.TEXT),
        OWNER_MAIL("ownerMail", Type.TEXT),
        ACCOUNT_ID("accountId", Type.INTEGER),
        SYNC_TOKEN("syncToken", Type.TEXT),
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
    String getTableName() {
        return TABLE_NAME;
    }

    @Override
    Column[] getColumns() {
        // values() returns the constants in declaration order, so moving a constant changes the
        // order in which columns are reported.
        return Column.values();
    }

    @Override
    List<Index<Column>> getIndexes() {
        List<Index<Column>> list = new ArrayList<>();
        // Composite index: rows are ordered by SORT_ORDER, and calendars with equal sort order are
        // ordered by CALENDAR_ID, both ascending.
        list.add(new Index<Column>("calendar_sort")
                .addColumn(Column.SORT_ORDER, SortOrder.ASC)
                .addColumn(Column.CALENDAR_ID, SortOrder.ASC)
        );

        return list;
    }
}
