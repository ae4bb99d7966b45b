package com.nhn.android.calendar.core.mobile.database.todo.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoCalendarChangeSchema;
import com.nhn.android.calendar.core.model.sync.ChangeStatus;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final public class TodoCalendarChange implements DataModel {
    @JvmField
    public long todoCalendarId;

    @JvmField
    @Nullable
    public String todoCalendarPath;

    @JvmField
    @Nullable
    public ChangeStatus changeStatus;

    @JvmField
    public long registerDatetime;

    @JvmField
    public long modifyDatetime;

    public TodoCalendarChange() {
    }

    @Override
    @NotNull
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(TodoCalendarChangeSchema.Column.TODO_CALENDAR_ID.getColumnName(), todoCalendarId);

        values.put(TodoCalendarChangeSchema.Column.TODO_CALENDAR_PATH.getColumnName(), todoCalendarPath);

        // A missing status rejects the write with a NullPointerException that names the calendar
        // id. A null path, by contrast, is simply stored as null.
        if (changeStatus == null) {
            throw new NullPointerException("할 일 캘린더 변경 기록 status가 없습니다. todoCalendarId=" + todoCalendarId);
        }
        // Stored as changeStatus.getValue(), not the enum name.
        values.put(TodoCalendarChangeSchema.Column.CHANGE_STATUS.getColumnName(), changeStatus.getValue());

        values.put(TodoCalendarChangeSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        values.put(TodoCalendarChangeSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);
        return values;
    }
}
