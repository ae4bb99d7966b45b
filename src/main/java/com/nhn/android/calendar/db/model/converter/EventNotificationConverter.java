/*
 * Builds an EventNotification from the current cursor row. Each column is read at its schema enum
 * ordinal with no offset, so the projection must follow schema order.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.schema.EventNotificationSchema;
import com.nhn.android.calendar.model.type.AlarmActionType;

public class EventNotificationConverter implements Converter<EventNotification> {

    @Override
    public EventNotification populate(Cursor cursor) {
        EventNotification eventNotification = new EventNotification();
        eventNotification.eventId = cursor.getLong(EventNotificationSchema.Column.EVENT_ID.ordinal());
        eventNotification.scheduleTime = cursor.getString(EventNotificationSchema.Column.SCHEDULE_TIME.ordinal());
        eventNotification.actionType = AlarmActionType.get(cursor.getString(EventNotificationSchema.Column.ACTION_TYPE
                .ordinal()));
        // directYn is true only when the stored integer is exactly 1. Zero, 2 or any other value
        // gives false.
        eventNotification.directYn = cursor.getInt(EventNotificationSchema.Column.DIRECT_YN.ordinal()) == 1;
        return eventNotification;
    }

}
