package com.nhn.android.calendar.core.mobile.database.todo.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupChangeSchema;
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupSchema;
import com.nhn.android.calendar.core.model.sync.ChangeStatus;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** 할 일 그룹 변경 기록 */
public final class TodoGroupChange implements DataModel {

    @JvmField
    public long groupId;

    @JvmField
    public long calendarId;

    @JvmField
    public long serverId;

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
        ContentValues cv = new ContentValues();
        cv.put(TodoGroupChangeSchema.Column.TODO_GROUP_ID.getColumnName(), groupId);
        cv.put(TodoGroupChangeSchema.Column.TODO_CALENDAR_ID.getColumnName(), calendarId);
        cv.put(TodoGroupSchema.Column.GROUP_SERVER_ID.getColumnName(), serverId);
        // A missing changeStatus throws NullPointerException with the group id after three columns
        // are already put. The partial map is never returned.
        if (changeStatus == null) {
            throw new NullPointerException("할 일 그룹 변경 기록 status가 없습니다. todoGroupId=" + groupId);
        }
        cv.put(TodoGroupChangeSchema.Column.CHANGE_STATUS.getColumnName(), changeStatus.getValue());
        cv.put(TodoGroupChangeSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        cv.put(TodoGroupChangeSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);
        return cv;
    }

}
