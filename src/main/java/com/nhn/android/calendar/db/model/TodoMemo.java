package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.schema.TodoMemoSchema;
import com.nhn.android.calendar.model.type.SyncModelType;
import com.nhn.android.calendar.support.date.Datetime;

public class TodoMemo extends SyncModel implements DataModel {
    // memo ID
    public long memoId;
    // Owning Todo ID
    public long todoId;
    // TodoMemo server ID
    public long memoServerId;
    // memo content
    public String content;
    // memo register User ID
    public String registerUserId;
    // memo register name
    public String registerName;
    // memo Regist date
    public String registerDatetime;
    // memo modify User ID
    public String modifyUserId;
    // memo modify name
    public String modifyName;
    // memo modify date
    public String modifyDatetime;
    // memo sort value
    public long sortValue;

    public TodoMemo() {
        super(SyncModelType.TODO_MEMO);
    }

    @Override
    public TodoMemo clone() {
        TodoMemo memo = new TodoMemo();

        memo.memoId         = memoId;
        memo.todoId         = todoId;
        memo.memoServerId   = memoServerId;
        memo.content        = content;
        memo.registerUserId = registerUserId;
        memo.registerName   = registerName;
        memo.registerDatetime = registerDatetime;
        memo.modifyUserId     = modifyUserId;
        memo.modifyName       = modifyName;
        memo.modifyDatetime   = modifyDatetime;
        memo.sortValue        = sortValue;

        return memo;
    }

    /**
     * The result follows CalendarTime's current zone, so the same stored value can render
     * differently after a zone change.
     */
    public String getModifyTimeText() {
        // modifyDatetime is stored in GMT and shown in the calendar's time zone
        Datetime dt = new Datetime(this.modifyDatetime, CalendarTime.GMT_TIME_ZONE);
        dt = dt.setTimeZone(CalendarTime.getInstance().getTimeZone());
        return dt.formatDateTimeFull();
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put(TodoMemoSchema.Column.TODO_ID.getColumnName(), todoId);
        values.put(TodoMemoSchema.Column.MEMO_SERVER_ID.getColumnName(), memoServerId);
        values.put(TodoMemoSchema.Column.CONTENT.getColumnName(), content);
        values.put(TodoMemoSchema.Column.REGISTER_USER_ID.getColumnName(), registerUserId);
        values.put(TodoMemoSchema.Column.REGISTER_NAME.getColumnName(), registerName);
        values.put(TodoMemoSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        values.put(TodoMemoSchema.Column.MODIFY_USER_ID.getColumnName(), modifyUserId);
        values.put(TodoMemoSchema.Column.MODIFY_NAME.getColumnName(), modifyName);
        values.put(TodoMemoSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);

        return values;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(todoId);
        sb.append("/");
        sb.append(content);
        sb.append("/");
        sb.append(modifyName);

        return sb.toString();
    }
}
