package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor
import android.text.TextUtils
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoCalendarSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoSchema.Column
import com.nhn.android.calendar.core.model.todo.TodoCompleteType
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource

class TodoUIResourceConverter : Converter<TodoUIResource> {

    override fun convert(cursor: Cursor): TodoUIResource = TodoUIResource().apply {
        todoId = cursor.getLong(Column.TODO_ID.ordinal)
        todoCalendarId = cursor.getLong(Column.TODO_CALENDAR_ID.ordinal)
        content = cursor.getString(Column.TODO_CONTENT.ordinal)
        endDate = cursor.getString(Column.END_DATETIME.ordinal)
        // The stored integers are mapped to enum values through the types' index lookups, so these
        // columns hold codes rather than names.
        completeType = TodoCompleteType[cursor.getInt(Column.COMPLETE_TYPE.ordinal)]
        importantType = TodoImportantType[cursor.getInt(Column.IMPORTANT_TYPE.ordinal)]
        assigneeUserId = cursor.getString(Column.ASSIGNEE_USER_ID.ordinal)
        assigneeName = cursor.getString(Column.ASSIGNEE_NAME.ordinal)
        lastSyncDate = cursor.getString(Column.LAST_SYNC_DATETIME.ordinal)
        memo = cursor.getString(Column.TODO_DESCRIPTION.ordinal)

        val registerDatetime = cursor.getString(Column.REGISTER_DATETIME.ordinal)
        createDate = Datetime(registerDatetime)

        if (TextUtils.isEmpty(lastSyncDate)) {
            lastSyncDate = registerDatetime
        }

        setColorIdRaw(cursor.getInt(Column.CATEGORY_COLOR_ID.ordinal))

        // The joined group and calendar columns follow the todo columns in the cursor.
        var partOrdinal = Column.values().size
        groupName = cursor.getString(TodoGroupSchema.Column.TODO_GROUP_NAME.ordinal + partOrdinal)
        groupServerId = cursor.getLong(TodoGroupSchema.Column.GROUP_SERVER_ID.ordinal + partOrdinal)

        partOrdinal += TodoGroupSchema.Column.values().size
        domainName = cursor.getString(TodoCalendarSchema.Column.DOMAIN_NAME.ordinal + partOrdinal)
        domainId = cursor.getString(TodoCalendarSchema.Column.DOMAIN_ID.ordinal + partOrdinal)
        defaultColorId = cursor.getInt(TodoCalendarSchema.Column.CATEGORY_COLOR_ID.ordinal + partOrdinal)
    }
}
