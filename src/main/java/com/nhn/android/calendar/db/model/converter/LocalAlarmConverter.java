/*
 * Copies a local alarm row into a LocalAlarm. Each column is read at its schema ordinal, with type
 * and method kept as raw ints.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.LocalAlarm;
import com.nhn.android.calendar.db.schema.LocalAlarmSchema;

public class LocalAlarmConverter implements Converter<LocalAlarm> {

    @Override
    public LocalAlarm populate(Cursor cursor) {
        LocalAlarm alarm = new LocalAlarm();
        // The fields are read by ordinal alone, so the query must project every column in schema
        // enum order.
        alarm.key = cursor.getInt(LocalAlarmSchema.Column.KEY.ordinal());
        alarm.type = cursor.getInt(LocalAlarmSchema.Column.TYPE.ordinal());
        alarm.method = cursor.getInt(LocalAlarmSchema.Column.METHOD.ordinal());
        alarm.modifyDatetime = cursor.getString(LocalAlarmSchema.Column.MODIFY_DATETIME.ordinal());
        return alarm;
    }
}
