/*
 * Describes the calendar table for the legacy database layer: its name, one composite index, and
 * the column list taken from the nested enum. Each enum constant pairs a stored column name with
 * an SQL type and optional extra clauses, and DatabaseSchema reads these through the
 * ColumnDefinition getters. Columns come back in enum declaration order, because getColumns
 * returns values(), so adding a constant in the middle changes that order.
 */
package com.nhn.android.calendar.legacy.model.db.calendar;

import static com.nhn.android.calendar.legacy.model.db.DatabaseSchema.Type.INTEGER;
import static com.nhn.android.calendar.legacy.model.db.DatabaseSchema.Type.TEXT;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;
import com.nhn.android.calendar.legacy.model.db.Index;
import com.nhn.android.calendar.legacy.model.db.SortOrder;

import java.util.ArrayList;
import java.util.List;

public class CalendarSchema extends DatabaseSchema<CalendarSchema.Column> {
    public static final String TABLE_NAME = "calendar";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public List<Index<Column>> getIndexes() {
        final List<Index<Column>> indexes = new ArrayList<>();
        indexes.add(new Index<Column>("calendar_sort")
                .addColumn(Column.SORT_ORDER, SortOrder.ASC)
                .addColumn(Column.CALENDAR_ID, SortOrder.ASC));

        return indexes;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition{

        /**
         * The only constant with extras; they make calendarId the autoincrementing, non-null
         * primary key, while every other column is a plain nullable INTEGER or TEXT.
         */
        CALENDAR_ID("calendarId", INTEGER, "PRIMARY KEY", "AUTOINCREMENT", "NOT NULL"),
        CALENDAR_PATH("calendarPath", TEXT),
        CALENDAR_NAME("calendarName", TEXT),
        CALENDAR_DESC("calendarDesc", TEXT),
        CALENDAR_COLOR_ID("calendarColor", INTEGER),
        CALENDAR_TYPE("calendarType", TEXT),
        SHARE_YN("shareYN", INTEGER),
        GRADE_CODE("gradeCode", INTEGER),
        /**
         * First key of the calendar_sort index.
         */
        SORT_ORDER("sortOrder", INTEGER),
        VISIBLE_YN("visibleYN", INTEGER),
        ACTION_TYPE("actionType", TEXT),
        SCHEDULE_NOTI_TIME("scheduleNotiTime", TEXT),
        ANNIVERSARY_NOTI_TIME("anniversaryNotiTime", TEXT),
        DEFAULT_CALENDAR_YN("defaultCalendarYN", INTEGER),
        OWNER_ID("ownerId", TEXT),
        IS_TIME_TABLE("isTimetable", INTEGER),
        OPEN_URL("openUrl", TEXT),
        OPEN_YN("openYN", INTEGER),
        IS_DOMAIN_CALENDAR("isDomainCalendar", INTEGER),
        DOMAIN_NAME("domainName", TEXT),
        DOMAIN_ID("domainId", TEXT),
        IMPORT_ID("importId", TEXT),
        C_TAG("cTag", TEXT),
        OWNER_NAME("ownerName", TEXT),
        OWNER_MAIL("ownerMail", TEXT),
        ACCOUNT_ID("accountId", INTEGER),
        SYNC_TOKEN("syncToken", TEXT),
        CREATE_DATE("createDate", TEXT),
        IS_HABIT_REMINDER_YN("isHabitReminderYN", INTEGER),
        RECEIVING_SHARED_EVENT_ALARM("receivingSharedEventAlarm", INTEGER),
        RECEIVING_INVITATION_ALARM("receivingInvitationAlarm", INTEGER),
        SHARED_EVENT_ALARM_MEDIA_TYPE("sharedEventAlarmMediaType", TEXT),
        INVITATION_ALARM_MEDIA_TYPE("invitationAlarmMediaType", TEXT),
        ;

        /**
         * Package-private fields; getExtras returns this array itself rather than a copy, so a
         * caller that changes it changes the constant's clauses.
         */
        final String columnName;
        final Type dataType;
        final String[] extras;

        /**
         * A constant declared without extras gets an empty array, never null, from the varargs
         * parameter.
         */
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
}
