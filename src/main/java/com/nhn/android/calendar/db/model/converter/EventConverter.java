/*
 * Reads an Event from a cursor row, either at index 0 or at an offset inside a joined row. Columns
 * are located by EventSchema.Column ordinal plus that offset. Once the plain fields are filled,
 * the date fields are normalised in order. First the repeat end date is shifted and set to the app
 * time zone. Next, an empty start time zone is defaulted to the app's zone. Finally, start and end
 * are parsed one way for all-day events and another way for timed events.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.schema.EventSchema;
import com.nhn.android.calendar.model.type.AppointmentOptionJoinType;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.BusyStatus;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.GoalType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.model.type.SensitivityType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.ThreadLocalSimpleDateFormat;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.support.util.TimezoneUtils;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class EventConverter implements Converter<Event> {

    /**
     * columnIndex is the position where the event columns begin; it is 0 for a plain event query
     * and the prior tables' column total in a join.
     */
    private Event readEvent(Cursor cursor, int columnIndex) {
        Event event = new Event();
        event.eventId = cursor.getLong(EventSchema.Column.EVENT_ID.ordinal() + columnIndex);
        event.calendarId = cursor.getLong(EventSchema.Column.CALENDAR_ID.ordinal() + columnIndex);
        event.schedulePath = cursor.getString(EventSchema.Column.SCHEDULE_PATH.ordinal() + columnIndex);
        event.scheduleId = cursor.getString(EventSchema.Column.SCHEDULE_ID.ordinal() + columnIndex);
        event.scheduleType = ScheduleType.get(cursor.getInt(EventSchema.Column.SCHEDULE_TYPE.ordinal() + columnIndex));
        event.dateType = EventDateType.get(cursor.getInt(EventSchema.Column.DATE_TYPE.ordinal() + columnIndex));
        event.content = cursor.getString(EventSchema.Column.CONTENT.ordinal() + columnIndex);
        event.important = cursor.getInt(EventSchema.Column.IMPORTANT_YN.ordinal() + columnIndex) == 1;
        event.complete = cursor.getInt(EventSchema.Column.COMPLETE_YN.ordinal() + columnIndex) == 1;
        event.stickerId = cursor.getInt(EventSchema.Column.STICKER_ID.ordinal() + columnIndex);
        event.repeatCompositionType = RepeatCompositionType.get(cursor.getInt(EventSchema.Column
                .REPEAT_COMPOSITION_TYPE.ordinal() + columnIndex));
        // The repeat end is parsed as GMT first; the steps below adjust it to local time.
        event.repeatEndYmd = new Datetime(cursor.getString(EventSchema.Column.REPEAT_END_YMD.ordinal() + columnIndex),
                CalendarTime.GMT_TIME_ZONE);
        event.appointmentType = AppointmentType.get(cursor.getInt(EventSchema.Column.APPOINTMENT_TYPE.ordinal() + columnIndex));
        event.notification = cursor.getInt(EventSchema.Column.NOTIFICATION_YN.ordinal() + columnIndex) == 1;
        event.waitSchedule = cursor.getInt(EventSchema.Column.WAIT_SCHEDULE_YN.ordinal() + columnIndex) == 1;
        event.lastUpdateDatetime = cursor.getString(EventSchema.Column.LAST_UPDATE_DATETIME.ordinal() + columnIndex);
        event.place = cursor.getString(EventSchema.Column.PLACE.ordinal() + columnIndex);
        event.busyStatus = BusyStatus.fromCode(cursor.getInt(EventSchema.Column.BUSY_STATUS.ordinal() + columnIndex));
        event.uid = cursor.getString(EventSchema.Column.UID.ordinal() + columnIndex);
        event.viewSchedule = cursor.getInt(EventSchema.Column.VIEW_SCHEDULE_YN.ordinal() + columnIndex) == 1;
        event.lastSyncDatetime = cursor.getString(EventSchema.Column.LAST_SYNC_DATETIME.ordinal() + columnIndex);
        event.categoryColorId = cursor.getInt(EventSchema.Column.CATEGORY_COLOR_ID.ordinal() + columnIndex);
        event.includeFile = cursor.getInt(EventSchema.Column.INCLUDE_FILE_YN.ordinal() + columnIndex) == 1;
        event.sensitivity = SensitivityType.get(cursor.getInt(EventSchema.Column.SENSITIVITY.ordinal() + columnIndex));
        event.appointmentOptionJoinType = AppointmentOptionJoinType.of(cursor.getInt(EventSchema
                .Column.APPOINTMENT_OPTION_JOINT_TYPE.ordinal() + columnIndex));
        event.goalType = GoalType.get(cursor.getInt(EventSchema.Column.GOAL_TYPE.ordinal() + columnIndex));
        event.startTimezone = cursor.getString(EventSchema.Column.START_TIMEZONE.ordinal() + columnIndex);
        event.endTimezone = cursor.getString(EventSchema.Column.END_TIMEZONE.ordinal() + columnIndex);
        event.createDate = cursor.getString(EventSchema.Column.CREATE_DATE.ordinal() + columnIndex);
        event.eTag = cursor.getString(EventSchema.Column.E_TAG.ordinal() + columnIndex);
        event.writerUuid = cursor.getString(EventSchema.Column.WRITER_UUID.ordinal() + columnIndex);
        event.stickerPosition = cursor.getInt(EventSchema.Column.STICKER_POSITION.ordinal() + columnIndex);
        // rank is filled from the STATUS_CODE column.
        event.rank = cursor.getInt(EventSchema.Column.STATUS_CODE.ordinal() + columnIndex);
        event.subjectId = cursor.getLong(EventSchema.Column.SUBJECT_ID.ordinal() + columnIndex);

        if (event.isRepeat()) {
            // For repeating events, the app zone's raw offset is subtracted, for example
            // 32,400,000 ms for a +9h zone, moving the instant back that far; daylight saving is
            // not part of a raw offset. Non-repeating events skip this shift.
            event.repeatEndYmd.addMillis(-CalendarTime.getInstance().getTimeZone().getRawOffset());
        }
        // Every event's repeat end is set to the app time zone, whether it repeats or not.
        event.repeatEndYmd.setTimeZone(CalendarTime.getInstance().getTimeZone());

        // An event stored without a zone is given the app's zone for both start and end;
        // endTimezone is overwritten even if it held a value.
        if (StringUtils.isEmpty(event.startTimezone)) {
            event.startTimezone = CalendarTime.getInstance().getTimeZone().getID();
            event.endTimezone = event.startTimezone;
        }
        // The start zone alone is used to present both start and end of a timed event below.
        TimeZone timezone = TimezoneUtils.getTimezoneOrDefault(event.startTimezone);
        if (event.scheduleType.isAllDaySchedule()) {
            // All-day events are parsed as wall-clock text in the app zone rather than converted
            // from GMT, so their day boundaries stay as stored.
            SimpleDateFormat formatter = ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy-MM-dd HH:mm:ss");
            // The formatter is reused per thread, so its zone is set on every call instead of
            // trusting a previous caller's setting.
            formatter.setTimeZone(CalendarTime.getInstance().getTimeZone());
            event.startDatetime = new Datetime(cursor.getString(EventSchema.Column.START_DATETIME.ordinal() +
                    columnIndex) , formatter);

            event.endDatetime = new Datetime(cursor.getString(EventSchema.Column.END_DATETIME.ordinal() + columnIndex),
                    formatter);
        } else {
            // Timed events are stored as GMT strings and then moved into the event's own start
            // zone.
            event.startDatetime =
                    new Datetime(cursor.getString(EventSchema.Column.START_DATETIME.ordinal() + columnIndex),
                            CalendarTime.GMT_TIME_ZONE).setTimeZone(timezone);
            
            event.endDatetime =
                    new Datetime(cursor.getString(EventSchema.Column.END_DATETIME.ordinal() + columnIndex),
                            CalendarTime.GMT_TIME_ZONE).setTimeZone(timezone);
        }
        return event;
    }

    @Override
    public Event populate(Cursor cursor) {
        // An offset of 0 expects the event columns at the start of the row.
        return readEvent(cursor, 0);
    }

    public Event readEventAt(Cursor cursor, int startIndex) {
        // Used when event columns follow other tables in a joined query.
        return readEvent(cursor, startIndex);
    }
}
