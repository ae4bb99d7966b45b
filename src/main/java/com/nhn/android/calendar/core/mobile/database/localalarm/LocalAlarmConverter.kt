/*
 * Maps a cursor row to a LocalAlarm by reading columns at their LocalAlarmSchema.Column ordinal
 * positions, so the result columns must follow the enum's order.
 */
package com.nhn.android.calendar.core.mobile.database.localalarm

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.legacy.model.db.localalarm.LocalAlarm
import com.nhn.android.calendar.legacy.model.db.localalarm.LocalAlarmSchema

class LocalAlarmConverter : Converter<LocalAlarm> {
    override fun convert(cursor: Cursor) = LocalAlarm().apply {
        key = cursor.getLong(LocalAlarmSchema.Column.KEY.ordinal)
        alarmType = cursor.getInt(LocalAlarmSchema.Column.TYPE.ordinal)
        method = cursor.getInt(LocalAlarmSchema.Column.METHOD.ordinal)
        // The modify time is kept as the stored string, with no parsing.
        modifyDatetime = cursor.getString(LocalAlarmSchema.Column.MODIFY_DATETIME.ordinal)
    }
}
