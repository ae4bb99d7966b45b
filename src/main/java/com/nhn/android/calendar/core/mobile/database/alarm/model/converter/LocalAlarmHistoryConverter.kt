/*
 * Maps one localAlarmHistory cursor row into a LocalAlarmHistory, filling ten of its fields.
 */
package com.nhn.android.calendar.core.mobile.database.alarm.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.alarm.model.LocalAlarmHistory
import com.nhn.android.calendar.core.mobile.database.alarm.schema.LocalAlarmHistorySchema.Column

class LocalAlarmHistoryConverter : Converter<LocalAlarmHistory> {
    /**
     * Each value is read with the Column ordinal as the cursor index, so the cursor's columns must
     * appear in the same order as the Column constants. Reordering either the projection or the
     * enum would shift every field.
     */
    override fun convert(cursor: Cursor): LocalAlarmHistory {
        return LocalAlarmHistory().apply {
            // The key column fills id.
            id = cursor.getLong(Column.KEY.ordinal)
            type = cursor.getInt(Column.TYPE.ordinal)
            data = cursor.getString(Column.DATA.ordinal)
            modifyDatetime = cursor.getString(Column.MODIFY_DATETIME.ordinal)

            time = cursor.getLong(Column.TIME.ordinal)
            ticker = cursor.getString(Column.TICKER.ordinal)
            title = cursor.getString(Column.TITLE.ordinal)
            body = cursor.getString(Column.BODY.ordinal)

            wearBody = cursor.getString(Column.WEAR_BODY.ordinal)
            startDateTime = cursor.getString(Column.START_DATE_TIME.ordinal)
        }
    }

}
