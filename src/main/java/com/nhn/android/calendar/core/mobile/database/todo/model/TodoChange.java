package com.nhn.android.calendar.core.mobile.database.todo.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoChangeSchema;
import com.nhn.android.calendar.core.model.sync.ChangeStatus;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** 변경 기록 */
public final class TodoChange implements DataModel {

    @JvmField
    public long todoId;

    @JvmField
    public long beforeCalendarId;

    @JvmField
    public long calendarId;

    @JvmField
    public long groupId;

    @Nullable
    @JvmField
    public String serverId;

    @Nullable
    @JvmField
    public String exceptionDatetime;

    @Nullable
    @JvmField
    public ChangeStatus changeStatus; // 변경 상태

    @Nullable
    @JvmField
    public String registerDatetime;

    @Nullable
    @JvmField
    public String modifyDatetime;

    @NotNull
    @Override
    public ContentValues toContentValues() {
        // Nullable string fields are put as given, so a null serverId, exceptionDatetime or either
        // datetime is stored as a null column value.
        ContentValues cv = new ContentValues();
        cv.put(TodoChangeSchema.Column.TODO_ID.getColumnName(), todoId);
        cv.put(TodoChangeSchema.Column.TODO_BEFORE_CALENDAR_ID.getColumnName(), beforeCalendarId);
        cv.put(TodoChangeSchema.Column.TODO_CALENDAR_ID.getColumnName(), calendarId);
        cv.put(TodoChangeSchema.Column.TODO_GROUP_ID.getColumnName(), groupId);
        cv.put(TodoChangeSchema.Column.TODO_SERVER_ID.getColumnName(), serverId);
        cv.put(TodoChangeSchema.Column.EXCEPTION_DATETIME.getColumnName(), exceptionDatetime);
        if (changeStatus == null) {
            throw new NullPointerException("할 일 변경 기록 status가 없습니다. todoId=" + todoId);
        }
        cv.put(TodoChangeSchema.Column.CHANGE_STATUS.getColumnName(), changeStatus.getValue());
        cv.put(TodoChangeSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        cv.put(TodoChangeSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);
        return cv;
    }

}
