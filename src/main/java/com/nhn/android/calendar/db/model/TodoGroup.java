package com.nhn.android.calendar.db.model;

import android.content.ContentValues;
import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.schema.TodoGroupSchema;
import com.nhn.android.calendar.model.type.SyncModelType;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class TodoGroup extends SyncModel implements DataModel {
    /**
     * Resolved once, when the class is initialised, from the string resources.
     */
    public final static String NEW_GROUP_NAME = ResourceUtils.getString(R.string.new_group);


    /**
     * Group ID
     */
    public long groupId;
    /**
     * Owning Todo Calendar ID
     */
    public long todoCalendarId;
    /**
     * TodoGroup Server ID
     */
    public long groupServerId;
    /**
     * TodoGroup Name
     */
    public String groupName;
    /**
     * Regist User ID
     */
    public String registerUserId;
    /**
     * Regist Date
     */
    public String registerDatetime;
    /**
     * modify User ID
     */
    public String modifyUserId;
    /**
     * modify Date
     */
    public String modifyDatetime;
    /**
     * sort order
     */
    public int sortOrder;

    public TodoGroup() {
        super(SyncModelType.TODO_GROUP);
    }

    @Override
    public TodoGroup clone() {
        TodoGroup group = new TodoGroup();

        group.groupId            = groupId;
        group.todoCalendarId     = todoCalendarId;
        group.groupServerId      = groupServerId;
        group.groupName          = groupName;
        group.registerUserId     = registerUserId;
        group.registerDatetime   = registerDatetime;
        group.modifyUserId       = modifyUserId;
        group.modifyDatetime     = modifyDatetime;
        group.sortOrder          = sortOrder;

        return group;
    }

    /**
     * A null or empty name gives "". With groupServerId 0 the default-menu label and a space are
     * put in front. For example, "Home" with server id 0 gives the label, a space and "Home",
     * while a non-zero server id gives just "Home".
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(groupName)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder(groupName);
            if (groupServerId == 0) {
                sb.insert(0, ResourceUtils.getString(R.string.gnb_default_menu) + " ");
            }
            return sb.toString();
        }
    }

    public String getName() {
        return groupName;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put(TodoGroupSchema.Column.TODO_CALENDAR_ID.getColumnName(), todoCalendarId);
        values.put(TodoGroupSchema.Column.GROUP_SERVER_ID.getColumnName(), groupServerId);
        values.put(TodoGroupSchema.Column.TODO_GROUP_NAME.getColumnName(), groupName);
        values.put(TodoGroupSchema.Column.REGISTER_USER_ID.getColumnName(), registerUserId);
        values.put(TodoGroupSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        values.put(TodoGroupSchema.Column.MODIFY_USER_ID.getColumnName(),
                (modifyUserId == null ? registerUserId : modifyUserId));
        values.put(TodoGroupSchema.Column.MODIFY_DATETIME.getColumnName(),
                (modifyDatetime == null ? registerDatetime : modifyDatetime));
        values.put(TodoGroupSchema.Column.SORT_ORDER.getColumnName(), sortOrder);

        return values;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(groupId);
        sb.append("/");
        sb.append(groupName);

        return sb.toString();
    }
}
