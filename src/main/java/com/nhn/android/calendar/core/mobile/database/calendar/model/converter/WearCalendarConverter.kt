/*
 * Maps a cursor row of the calendar table to the small WearCalendar model. It reads only the id,
 * name, color id and visibility columns, passing their CalendarSchema.Column entries to the
 * getLongByColumn, getStringByColumn and getIntByColumn extensions.
 */
package com.nhn.android.calendar.core.mobile.database.calendar.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.common.support.extension.isOne
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.getIntByColumn
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.model.wear.WearCalendar
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarSchema

class WearCalendarConverter : Converter<WearCalendar> {
    override fun convert(cursor: Cursor): WearCalendar {
        return WearCalendar(
            calendarId = cursor.getLongByColumn(CalendarSchema.Column.CALENDAR_ID),
            calendarName = cursor.getStringByColumn(CalendarSchema.Column.CALENDAR_NAME),
            calendarColor = cursor.getIntByColumn(CalendarSchema.Column.CALENDAR_COLOR_ID),
            isVisible = cursor.getIntByColumn(CalendarSchema.Column.VISIBLE_YN).isOne,
        )
    }
}
