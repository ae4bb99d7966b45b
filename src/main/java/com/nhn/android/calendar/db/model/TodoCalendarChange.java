/*
 * Records one pending change to a to-do calendar: its local id, its path, a change status and two
 * timestamps. toContentValues turns these into a database row.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.TodoCalendarChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;

public class TodoCalendarChange implements DataModel {
    public long todoCalendarId;
    public String todoCalendarPath;
    public ChangeStatus changeStatus;
    public long registerDatetime;
    public long modifyDatetime;

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put(TodoCalendarChangeSchema.Column.TODO_CALENDAR_ID.getColumnName(), todoCalendarId);
        values.put(TodoCalendarChangeSchema.Column.TODO_CALENDAR_PATH.getColumnName(), todoCalendarPath);
        values.put(TodoCalendarChangeSchema.Column.CHANGE_STATUS.getColumnName(), changeStatus.getValue());
        values.put(TodoCalendarChangeSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        values.put(TodoCalendarChangeSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);

        return values;
    }

}
