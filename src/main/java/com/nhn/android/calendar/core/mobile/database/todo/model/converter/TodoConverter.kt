package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoSchema
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.todo.TodoCompleteType
import com.nhn.android.calendar.core.model.todo.TodoImportantType

internal class TodoConverter : Converter<Todo> {

    /**
     * Coded integer columns such as the complete, important and repeat composition types are
     * turned into enum values through each type's get, and text dates stay as strings.
     */
    override fun convert(cursor: Cursor) = Todo().apply {
        todoId = cursor.getLong(TodoSchema.Column.TODO_ID.ordinal)
        todoCalendarId = cursor.getLong(TodoSchema.Column.TODO_CALENDAR_ID.ordinal)
        todoGroupId = cursor.getLong(TodoSchema.Column.TODO_GROUP_SERVER_ID.ordinal)
        // Server id and path are text, while the local ids above are longs.
        todoServerId = cursor.getString(TodoSchema.Column.TODO_SERVER_ID.ordinal)
        todoPath = cursor.getString(TodoSchema.Column.TODO_PATH.ordinal)
        todoContent = cursor.getString(TodoSchema.Column.TODO_CONTENT.ordinal)
        todoDescription = cursor.getString(TodoSchema.Column.TODO_DESCRIPTION.ordinal)
        svcId = cursor.getInt(TodoSchema.Column.SVC_ID.ordinal)
        startDatetime = cursor.getString(TodoSchema.Column.START_DATETIME.ordinal)
        endDatetime = cursor.getString(TodoSchema.Column.END_DATETIME.ordinal)
        completeType = TodoCompleteType.get(cursor.getInt(TodoSchema.Column.COMPLETE_TYPE.ordinal))
        importantType = TodoImportantType.get(cursor.getInt(TodoSchema.Column.IMPORTANT_TYPE.ordinal))
        repeatCompositionType = RepeatCompositionType.get(cursor.getInt(TodoSchema.Column.REPEAT_COMPOSITION_TYPE.ordinal))
        repeatEndYmd = cursor.getString(TodoSchema.Column.REPEAT_END_YMD.ordinal)
        scrapTitle = cursor.getString(TodoSchema.Column.SCRAP_TITLE.ordinal)
        scrapLink = cursor.getString(TodoSchema.Column.SCRAP_LINK.ordinal)
        // Notification on/off is stored as an integer and only 1 counts as true.
        notiYn = cursor.getInt(TodoSchema.Column.NOTI_YN.ordinal) == 1
        // The notification type stays a raw integer, unlike the other coded columns, which are
        // mapped to enums.
        notiType = cursor.getInt(TodoSchema.Column.NOTI_TYPE.ordinal)
        notiDatetime = cursor.getString(TodoSchema.Column.NOTI_DATETIME.ordinal)
        registerDatetime = cursor.getString(TodoSchema.Column.REGISTER_DATETIME.ordinal)
        modifyUserId = cursor.getString(TodoSchema.Column.MODIFY_USER_ID.ordinal)
        modifyName = cursor.getString(TodoSchema.Column.MODIFY_NAME.ordinal)
        modifyDatetime = cursor.getString(TodoSchema.Column.MODIFY_DATETIME.ordinal)
        assigneeUserId = cursor.getString(TodoSchema.Column.ASSIGNEE_USER_ID.ordinal)
        assigneeName = cursor.getString(TodoSchema.Column.ASSIGNEE_NAME.ordinal)
        masterUserId = cursor.getString(TodoSchema.Column.MASTER_USER_ID.ordinal)
        masterName = cursor.getString(TodoSchema.Column.MASTER_NAME.ordinal)
        masterEmail = cursor.getString(TodoSchema.Column.MASTER_EMAIL.ordinal)
        selected = cursor.getInt(TodoSchema.Column.ALARM_USE_YN.ordinal) == 1
        sortOrder = cursor.getInt(TodoSchema.Column.ALARM_MEDIA_TYPE.ordinal)
        extraText = cursor.getString(TodoSchema.Column.ALARM_DATEIME.ordinal)
        createDate = cursor.getString(TodoSchema.Column.CREATE_DATE.ordinal)
        lastSyncDatetime = cursor.getString(TodoSchema.Column.LAST_SYNC_DATETIME.ordinal)
        eTag = cursor.getString(TodoSchema.Column.E_TAG.ordinal)
        categoryColorId = cursor.getInt(TodoSchema.Column.CATEGORY_COLOR_ID.ordinal)
    }
}
