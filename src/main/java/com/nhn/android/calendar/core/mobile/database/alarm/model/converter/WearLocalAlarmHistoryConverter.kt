/*
 * Maps one localAlarmHistory cursor row into the smaller WearLocalAlarmHistory returned by
 * LocalAlarmHistoryDAO.findInDateRange.
 */
package com.nhn.android.calendar.core.mobile.database.alarm.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.alarm.schema.LocalAlarmHistorySchema.Column
import com.nhn.android.calendar.core.mobile.database.getIntByColumn
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.model.wear.WearLocalAlarmHistory

class WearLocalAlarmHistoryConverter : Converter<WearLocalAlarmHistory> {
    /**
     * Constructor arguments are positional, in the order key, type, data, time, ticker, title and
     * wear body. Body, modifyDatetime and startDateTime are not read, and each value is fetched
     * through the ByColumn cursor helpers rather than by raw ordinal.
     */
    override fun convert(cursor: Cursor): WearLocalAlarmHistory {
        return WearLocalAlarmHistory(
            cursor.getLongByColumn(Column.KEY),
            cursor.getIntByColumn(Column.TYPE),
            cursor.getStringByColumn(Column.DATA),
            cursor.getLongByColumn(Column.TIME),
            cursor.getStringByColumn(Column.TICKER),
            cursor.getStringByColumn(Column.TITLE),
            cursor.getStringByColumn(Column.WEAR_BODY)
        )
    }
}
