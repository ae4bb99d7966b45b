/*
 * Builds an EventChange from the cursor's current row. Each column is read at its
 * EventChangeSchema.Column ordinal, so the projection must follow that enum order from index 0.
 * The row records a local event, its calendar before and after the change, a server calendar id,
 * and a change status with register and modify timestamps.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.EventChange;
import com.nhn.android.calendar.db.schema.EventChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;

public class EventChangeConverter implements Converter<EventChange> {

    @Override
    public EventChange populate(Cursor cursor) {
        EventChange eventChange = new EventChange();
        // The calendar the event belonged to before the change, next to its current local
        // calendar.
        eventChange.beforeCalendarId = cursor.getLong(EventChangeSchema.Column.BEFORE_CALENDAR_ID.ordinal());
        eventChange.localCalendarId = cursor.getLong(EventChangeSchema.Column.LOCAL_CALENDAR_ID.ordinal());
        eventChange.localScheduleId = cursor.getLong(EventChangeSchema.Column.LOCAL_SCHEDULE_ID.ordinal());
        eventChange.serverCalendarId = cursor.getString(EventChangeSchema.Column.SERVER_CALENDAR_ID.ordinal());
        // The exception datetime is kept as a raw string and is not parsed into a Datetime.
        eventChange.exceptionDatetime = cursor.getString(EventChangeSchema.Column.EXCEPTION_DATETIME.ordinal());
        // The status int is mapped back to the enum through ChangeStatus.valueOf(int).
        eventChange.changeStatus = ChangeStatus.valueOf(cursor.getInt(EventChangeSchema.Column.CHANGE_STATUS.ordinal
                ()));
        eventChange.registerDatetime = cursor.getLong(EventChangeSchema.Column.REGISTER_DATETIME.ordinal());
        eventChange.modifyDatetime = cursor.getLong(EventChangeSchema.Column.MODIFY_DATETIME.ordinal());
        return eventChange;
    }
}
