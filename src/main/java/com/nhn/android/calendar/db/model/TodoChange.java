/*
 * Records one pending change to a to-do item, ready to be written as a row. It holds the local id,
 * the calendar id before and now, the group id, the server id, an exception datetime, the change
 * status, and register and modify times.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.TodoChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;

public class TodoChange implements DataModel {
    public long todoId;
    public long todoBeforeCalendarId;
    public long todoCalendarId;
    public long todoGroupId;
    public String todoServerId;
    public String exceptionDatetime;
    public ChangeStatus changeStatus;
    public String registerDatetime;
    public String modifyDatetime;

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put(TodoChangeSchema.Column.TODO_ID.getColumnName(), todoId);
        values.put(TodoChangeSchema.Column.TODO_BEFORE_CALENDAR_ID.getColumnName(), todoBeforeCalendarId);
        values.put(TodoChangeSchema.Column.TODO_CALENDAR_ID.getColumnName(), todoCalendarId);
        values.put(TodoChangeSchema.Column.TODO_GROUP_ID.getColumnName(), todoGroupId);
        values.put(TodoChangeSchema.Column.TODO_SERVER_ID.getColumnName(), todoServerId);
        values.put(TodoChangeSchema.Column.EXCEPTION_DATETIME.getColumnName(), exceptionDatetime);
        values.put(TodoChangeSchema.Column.CHANGE_STATUS.getColumnName(), changeStatus.getValue());
        values.put(TodoChangeSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        values.put(TodoChangeSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);

        return values;
    }

}
