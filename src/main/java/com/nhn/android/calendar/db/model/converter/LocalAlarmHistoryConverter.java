/*
 * Copies a local alarm history row into a LocalAlarmHistory, with each column at its schema
 * ordinal. Key and type are kept as ints, time as a long, and the data, datetime and text columns
 * as strings.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.LocalAlarmHistory;
import com.nhn.android.calendar.db.schema.LocalAlarmHistorySchema;

public class LocalAlarmHistoryConverter implements Converter<LocalAlarmHistory> {

    @Override
    public LocalAlarmHistory populate(Cursor cursor) {
        LocalAlarmHistory history = new LocalAlarmHistory();
        history.key = cursor.getInt(LocalAlarmHistorySchema.Column.KEY.ordinal());
        history.type = cursor.getInt(LocalAlarmHistorySchema.Column.TYPE.ordinal());
        history.data = cursor.getString(LocalAlarmHistorySchema.Column.DATA.ordinal());
        history.modifyDatetime = cursor.getString(LocalAlarmHistorySchema.Column.MODIFY_DATETIME.ordinal());
        // time is read as a long, while modifyDatetime stays a string. The two columns are stored
        // in different forms.
        history.time = cursor.getLong(LocalAlarmHistorySchema.Column.TIME.ordinal());
        history.ticker = cursor.getString(LocalAlarmHistorySchema.Column.TICKER.ordinal());
        history.title = cursor.getString(LocalAlarmHistorySchema.Column.TITLE.ordinal());
        history.body = cursor.getString(LocalAlarmHistorySchema.Column.BODY.ordinal());
        return history;
    }
}
