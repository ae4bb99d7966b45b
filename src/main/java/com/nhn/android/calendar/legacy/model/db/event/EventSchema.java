/*
 * Declares the event table: its name, two indexes, and the column list from the nested enum in
 * declaration order. Each constant pairs a stored name with an SQL type and optional clauses, such
 * as keys or defaults, that DatabaseSchema reads through the ColumnDefinition getters. calendarId
 * shares its name with the calendar table's key, though no foreign-key clause is declared.
 */
package com.nhn.android.calendar.legacy.model.db.event;

import static com.nhn.android.calendar.legacy.model.db.DatabaseSchema.Type.INTEGER;
import static com.nhn.android.calendar.legacy.model.db.DatabaseSchema.Type.TEXT;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;
import com.nhn.android.calendar.legacy.model.db.Index;
import com.nhn.android.calendar.legacy.model.db.SortOrder;

import java.util.ArrayList;
import java.util.List;

public class EventSchema extends DatabaseSchema<EventSchema.Column> {
    public static final String TABLE_NAME = "event";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public List<Index<Column>> getIndexes() {
        final List<Index<Column>> indexes = new ArrayList<>();
        indexes.add(new Index<Column>("schedule_startdatetime")
                .addColumn(Column.START_DATETIME, SortOrder.DESC));
        indexes.add(new Index<Column>("schedule_byDateRange")
                .addColumn(Column.CALENDAR_ID, SortOrder.ASC)
                .addColumn(Column.START_DATETIME, SortOrder.ASC)
                .addColumn(Column.REPEAT_END_YMD, SortOrder.ASC)
                .addColumn(Column.SCHEDULE_TYPE, SortOrder.ASC));
        return indexes;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        /**
         * Only this constant carries key clauses; every other column carries at most a DEFAULT.
         */
        EVENT_ID("eventId", INTEGER, "PRIMARY KEY", "AUTOINCREMENT", "NOT NULL"),
        CALENDAR_ID("calendarId", INTEGER), //캘린더 Id
        SCHEDULE_PATH("schedulePath", TEXT),
        SCHEDULE_ID("scheduleId", TEXT),
        SCHEDULE_TYPE("scheduleType", INTEGER),
        START_DATETIME("startDatetime", TEXT),
        END_DATETIME("endDatetime", TEXT),
        DATE_TYPE("dateType", INTEGER),
        CONTENT("content", TEXT),
        IMPORTANT_YN("importantYN", INTEGER),
        COMPLETE_YN("completeYN", INTEGER),
        STICKER_ID("stickerId", INTEGER),
        REPEAT_COMPOSITION_TYPE("repeatComposition", INTEGER),
        RECURRENCE_ID("recurrenceid", TEXT),
        REPEAT_END_YMD("repeatEndYmd", TEXT),
        APPOINTMENT_TYPE("appointmentType", INTEGER),
        NOTIFICATION_YN("notificationYN", INTEGER),
        WAIT_SCHEDULE_YN("waitScheduleYN", INTEGER),
        /**
         * Filled with the current timestamp only when an insert leaves it out; this clause does
         * not refresh it on update.
         */
        LAST_UPDATE_DATETIME("lastUpdateDatetime", TEXT, "DEFAULT CURRENT_TIMESTAMP"),
        PLACE("place", TEXT),
        BUSY_STATUS("busyStatus", INTEGER),
        UID("uid", TEXT),
        VIEW_SCHEDULE_YN("viewScheduleYN", INTEGER),
        LAST_SYNC_DATETIME("lastSyncDatetime", TEXT),
        /**
         * The constant name differs from the stored name colorGroupId, so SQL must use
         * getColumnName rather than the constant name.
         */
        CATEGORY_COLOR_ID("colorGroupId", INTEGER),
        INCLUDE_FILE_YN("includeFileYN", INTEGER),
        SENSITIVITY("sensitivity", INTEGER, "DEFAULT 0"),
        APPOINTMENT_OPTION_JOINT_TYPE("appointmentOptionJoinType", INTEGER),
        GOAL_TYPE("goalType", INTEGER),
        START_TIMEZONE("startTimezone", TEXT),
        END_TIMEZONE("endTimezone", TEXT),
        CREATE_DATE("createDate", TEXT),
        E_TAG("eTag", TEXT),
        WRITER_UUID("writerUuid", TEXT),
        /**
         * Defaults below apply only when an insert leaves the column out: stickerPosition 0,
         * statusCode 200, subjectId -1, sequence 0.
         */
        STICKER_POSITION("stickerPosition", INTEGER, "DEFAULT 0"),
        STATUS_CODE("statusCode", INTEGER, "DEFAULT 200"),
        SUBJECT_ID("subjectId", INTEGER, "DEFAULT -1"),
        SEQUENCE("sequence", INTEGER, "DEFAULT 0"),
        LAST_MODIFIER("lastModifier", TEXT),
        ;

        /**
         * getExtras hands out this array itself, not a copy.
         */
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
}
