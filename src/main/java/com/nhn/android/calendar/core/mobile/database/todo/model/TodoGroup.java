package com.nhn.android.calendar.core.mobile.database.todo.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupSchema;
import com.nhn.android.calendar.core.model.sync.SyncModel;
import com.nhn.android.calendar.core.model.sync.SyncModelType;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 할 일 그룹 정보.
 */
public final class TodoGroup extends SyncModel implements DataModel {

    /**
     * id is left out of toContentValues, so that method never writes it as a column.
     */
    @JvmField
    public long id;

    @JvmField
    public long calendarId;

    @JvmField
    public long serverId;

    @Nullable
    @JvmField
    public String name; // 그룹명

    @Nullable
    @JvmField
    public String registerUserId;

    @Nullable
    @JvmField
    public String registerDatetime;

    @Nullable
    @JvmField
    public String modifyUserId;

    @Nullable
    @JvmField
    public String modifyDatetime;

    @JvmField
    public int sortOrder;

    public TodoGroup() {
        super(SyncModelType.TODO_GROUP);
    }

    @NotNull
    public TodoGroup copy() {
        // The new instance gets its sync type from its own constructor. Only the fields declared
        // in this class are assigned from the source.
        TodoGroup copy = new TodoGroup();
        copy.id = this.id;
        copy.calendarId = this.calendarId;
        copy.serverId = this.serverId;
        copy.name = this.name;
        copy.registerUserId = this.registerUserId;
        copy.registerDatetime = this.registerDatetime;
        copy.modifyUserId = this.modifyUserId;
        copy.modifyDatetime = this.modifyDatetime;
        copy.sortOrder = this.sortOrder;
        return copy;
    }

    @NotNull
    public String getName() {
        // A null name yields an empty string, while toString still prints the raw field, so id 5
        // with no name reads "5/null".
        return name == null ? "" : name;
    }

    @Override
    @NotNull
    public String toString() {
        return id + "/" + name;
    }

    @NotNull
    @Override
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(TodoGroupSchema.Column.TODO_CALENDAR_ID.getColumnName(), calendarId);
        cv.put(TodoGroupSchema.Column.GROUP_SERVER_ID.getColumnName(), serverId);
        cv.put(TodoGroupSchema.Column.TODO_GROUP_NAME.getColumnName(), name);
        cv.put(TodoGroupSchema.Column.REGISTER_USER_ID.getColumnName(), registerUserId);
        cv.put(TodoGroupSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        // When modifyUserId is null the register user id is written instead, and the datetime
        // works the same way. For example, modifyUserId null and registerUserId "u1" stores "u1"
        // in both user columns.
        cv.put(TodoGroupSchema.Column.MODIFY_USER_ID.getColumnName(), modifyUserId != null ? modifyUserId : registerUserId);
        cv.put(TodoGroupSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime != null ? modifyDatetime : registerDatetime);
        cv.put(TodoGroupSchema.Column.SORT_ORDER.getColumnName(), sortOrder);
        return cv;
    }

}
