/*
 * Copies a local notification row into a LocalNotification, reading each column at its schema
 * ordinal.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.LocalNotification;
import com.nhn.android.calendar.db.schema.LocalNotificationSchema;

public class LocalNotificationConverter implements Converter<LocalNotification> {

    @Override
    public LocalNotification populate(Cursor cursor) {
        LocalNotification localNotification = new LocalNotification();
        // key, status and type are kept as raw ints with no enum mapping, and modifyDatetime is
        // kept as a string.
        localNotification.key = cursor.getInt(LocalNotificationSchema.Column.KEY.ordinal());
        localNotification.status = cursor.getInt(LocalNotificationSchema.Column.STATUS.ordinal());
        localNotification.type = cursor.getInt(LocalNotificationSchema.Column.TYPE.ordinal());
        localNotification.modifyDatetime = cursor
                .getString(LocalNotificationSchema.Column.MODIFY_DATETIME.ordinal());
        return localNotification;
    }
}
