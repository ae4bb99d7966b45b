/*
 * Records one pending change to a to-do memo: the memo's local id, its to-do, its server id, a
 * change status and two timestamps. toContentValues turns these into a database row.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.TodoMemoChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;

public class TodoMemoChange implements DataModel {
    public long todoMemoId;
    public long todoId;
    public long todoMemoServerId;
    public ChangeStatus changeStatus;
    public String registerDatetime;
    public String modifyDatetime;

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put(TodoMemoChangeSchema.Column.TODO_MEMO_ID.getColumnName(), todoMemoId);
        values.put(TodoMemoChangeSchema.Column.TODO_ID.getColumnName(), todoId);
        values.put(TodoMemoChangeSchema.Column.TODO_MEMO_SERVER_ID.getColumnName(), todoMemoServerId);
        values.put(TodoMemoChangeSchema.Column.CHANGE_STATUS.getColumnName(), changeStatus.getValue());
        values.put(TodoMemoChangeSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        values.put(TodoMemoChangeSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);

        return values;
    }
}
