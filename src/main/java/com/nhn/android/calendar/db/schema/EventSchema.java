/*
 * Describes the "event" table with 37 columns, several of which have default values. getIndexes
 * returns two indexes: one on start time alone and one composite index led by calendarId. There is
 * no key set override.
 */
package com.nhn.android.calendar.db.schema;

import com.nhn.android.calendar.db.dao.SortOrder;

import java.util.ArrayList;
import java.util.List;

public class EventSchema extends DatabaseSchema<EventSchema.Column> {
    public static final String TABLE_NAME = "event";

    public enum Column implements ColumnDefinition {
        /**
         * The event id is a non-null, auto-incremented primary key, so inserts may leave it out.
         */
        EVENT_ID("eventId", Type.INTEGER, PRIMARY_KEY, AUTOINCREMENT, NOT_NULL),
        CALENDAR_ID("calendarId", Type.INTEGER),
        SCHEDULE_PATH("schedulePath", Type.TEXT),
        SCHEDULE_ID("scheduleId", Type.TEXT),
        SCHEDULE_TYPE("scheduleType", Type.INTEGER),
        START_DATETIME("startDatetime", Type.TEXT),
        END_DATETIME("endDatetime", Type.TEXT),
        DATE_TYPE("dateType", Type.INTEGER),
        CONTENT("content", Type.TEXT),
        IMPORTANT_YN("importantYN", Type.INTEGER),
        COMPLETE_YN("completeYN", Type.INTEGER),
        STICKER_ID("stickerId", Type.INTEGER),
        REPEAT_COMPOSITION_TYPE("repeatComposition", Type.INTEGER),
        /**
         * The column string is all lowercase, "recurrenceid", unlike its camel-case neighbours.
         */
        RECURRENCE_ID("recurrenceid", Type.TEXT),
        REPEAT_END_YMD("repeatEndYmd", Type.TEXT),
        APPOINTMENT_TYPE("appointmentType", Type.INTEGER),
        NOTIFICATION_YN("notificationYN", Type.INTEGER),
        WAIT_SCHEDULE_YN("waitScheduleYN", Type.INTEGER),
        /**
         * This column is TEXT but has DEFAULT CURRENT_TIMESTAMP, so an insert that omits it stores
         * the current time as text.
         */
        LAST_UPDATE_DATETIME("lastUpdateDatetime", Type.TEXT, DEFAULT_CURRENT_TIMESTAMP),
        PLACE("place", Type.TEXT),
        BUSY_STATUS("busyStatus", Type.INTEGER),
        UID("uid", Type.TEXT),
        VIEW_SCHEDULE_YN("viewScheduleYN", Type.INTEGER),
        LAST_SYNC_DATETIME("lastSyncDatetime", Type.TEXT),
        /**
         * The constant and column names differ here: CATEGORY_COLOR_ID is stored as
         * "colorGroupId", and APPOINTMENT_OPTION_JOINT_TYPE below is stored as
         * "appointmentOptionJoinType".
         */
        CATEGORY_COLOR_ID("colorGroupId", Type.INTEGER),
        INCLUDE_FILE_YN("includeFileYN", Type.INTEGER),
        SENSITIVITY("sensitivity", Type.INTEGER, DEFAULT_0),
        APPOINTMENT_OPTION_JOINT_TYPE("appointmentOptionJoinType", Type.INTEGER),
        GOAL_TYPE("goalType", Type.INTEGER),
        START_TIMEZONE("startTimezone", Type.TEXT),
        END_TIMEZONE("endTimezone", Type.TEXT),
        CREATE_DATE("createDate", Type.TEXT),
        E_TAG("eTag", Type.TEXT),
        WRITER_UUID("writerUuid", Type.TEXT),
        STICKER_POSITION("stickerPosition", Type.INTEGER, DEFAULT_0),
        /**
         * There is no shared DEFAULT 200 constant, so the literal is used. Defaults in this enum
         * are sensitivity 0, stickerPosition 0, statusCode 200 and subjectId -1.
         */
        STATUS_CODE("statusCode", Type.INTEGER, "DEFAULT 200"),
        SUBJECT_ID("subjectId", Type.INTEGER, DEFAULT_MINUS_1);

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
        return Column.values();
    }

    @Override
    List<Index<Column>> getIndexes() {
        List<Index<Column>> list = new ArrayList<>();
        // A single-column index on startDatetime, descending. Because the column is TEXT, the
        // order follows the stored string.
        list.add(new Index<Column>("schedule_startdatetime")
                .addColumn(Column.START_DATETIME, SortOrder.DESC));

        // Composite index in the order calendarId, startDatetime, repeatEndYmd, scheduleType, all
        // ascending. SQLite can use it only for queries that constrain its leading columns,
        // starting with calendarId.
        list.add(new Index<Column>("schedule_byDateRange")
                .addColumn(Column.CALENDAR_ID, SortOrder.ASC)
                .addColumn(Column.START_DATETIME, SortOrder.ASC)
                .addColumn(Column.REPEAT_END_YMD, SortOrder.ASC)
                .addColumn(Column.SCHEDULE_TYPE, SortOrder.ASC));

        return list;
    }
}
