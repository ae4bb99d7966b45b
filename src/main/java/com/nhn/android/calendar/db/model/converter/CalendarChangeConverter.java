/*
 * Builds a CalendarChange from the cursor's current row. Columns are read at their
 * CalendarChangeSchema.Column ordinals, so the projection must match that enum order from index 0.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.CalendarChange;
import com.nhn.android.calendar.db.schema.CalendarChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;

public class CalendarChangeConverter implements Converter<CalendarChange> {

    @Override
    public CalendarChange populate(Cursor cursor) {
        CalendarChange calendarChange = new CalendarChange();
        calendarChange.localCalendarId = cursor.getLong(CalendarChangeSchema.Column.LOCAL_CALENDAR_ID.ordinal());
        calendarChange.serverCalendarId = cursor.getString(CalendarChangeSchema.Column.SERVER_CALENDAR_ID.ordinal());
        // The status is stored as an int and mapped back through ChangeStatus.valueOf(int).
        calendarChange.changeStatus = ChangeStatus.valueOf(cursor.getInt(CalendarChangeSchema.Column.CHANGE_STATUS
                .ordinal()));
        // Both timestamps are kept as raw longs with no conversion.
        calendarChange.registerDatetime = cursor.getLong(CalendarChangeSchema.Column.REGISTER_DATETIME.ordinal());
        calendarChange.modifyDatetime = cursor.getLong(CalendarChangeSchema.Column.MODIFY_DATETIME.ordinal());
        return calendarChange;
    }
}
