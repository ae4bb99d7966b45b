/*
 * Records a change to one calendar, linking its local id to its server id together with a status
 * and register and modify timestamps, and writes all five fields as a row.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.CalendarChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;

public class CalendarChange implements DataModel, Cloneable {
    public long localCalendarId = -1;
    public String serverCalendarId;
    public ChangeStatus changeStatus;
    public long registerDatetime;
    public long modifyDatetime;

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(CalendarChangeSchema.Column.LOCAL_CALENDAR_ID.getColumnName(), localCalendarId);
        contentValues.put(CalendarChangeSchema.Column.SERVER_CALENDAR_ID.getColumnName(), serverCalendarId);
        // changeStatus must be set before this call because its value is read here, and the status
        // is stored by that value rather than by its enum name.
        contentValues.put(CalendarChangeSchema.Column.CHANGE_STATUS.getColumnName(), changeStatus.getValue());
        contentValues.put(CalendarChangeSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        contentValues.put(CalendarChangeSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);
        return contentValues;
    }
}
