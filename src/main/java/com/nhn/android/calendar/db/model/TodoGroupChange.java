/*
 * Records one pending change to a to-do group: the group's local id, its calendar, its server id,
 * a change status and two timestamps. toContentValues turns these into a database row.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.TodoGroupChangeSchema;
import com.nhn.android.calendar.db.schema.TodoGroupSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;

public class TodoGroupChange implements DataModel {
    public long todoGroupId;
    public long todoCalendarId;
    public long groupServerId;
    public ChangeStatus changeStatus;
    public String registerDatetime;
    public String modifyDatetime;


    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put(TodoGroupChangeSchema.Column.TODO_GROUP_ID.getColumnName(), todoGroupId);
        values.put(TodoGroupChangeSchema.Column.TODO_CALENDAR_ID.getColumnName(), todoCalendarId);
        values.put(TodoGroupSchema.Column.GROUP_SERVER_ID.getColumnName(), groupServerId);
        values.put(TodoGroupChangeSchema.Column.CHANGE_STATUS.getColumnName(), changeStatus.getValue());
        values.put(TodoGroupChangeSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        values.put(TodoGroupChangeSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);

        return values;
    }
}
