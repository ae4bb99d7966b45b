/*
 * Builds a LocalNotification from the current row of a Cursor, reading each field by its
 * LocalNotificationSchema column.
 */
package com.nhn.android.calendar.core.mobile.database.notification.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.notification.model.LocalNotification
import com.nhn.android.calendar.core.mobile.database.notification.schema.LocalNotificationSchema

class LocalNotificationConverter : Converter<LocalNotification> {

    /**
     * Column indexes come from enum ordinals, so the cursor's projection must list the columns in
     * the same order as the Column enum, or fields get swapped. The cursor must already sit on a
     * row.
     */
    override fun convert(cursor: Cursor): LocalNotification {
        return LocalNotification().apply {
            key = cursor.getLong(LocalNotificationSchema.Column.KEY.ordinal)
            status = cursor.getInt(LocalNotificationSchema.Column.STATUS.ordinal)
            type = cursor.getInt(LocalNotificationSchema.Column.TYPE.ordinal)
            modifyDatetime = cursor.getString(LocalNotificationSchema.Column.MODIFY_DATETIME.ordinal)
        }
    }
}
