package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.schema.TodoSchema;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.TodoCompleteType;
import com.nhn.android.calendar.model.type.TodoImportantType;

public class TodoConverter implements Converter<Todo> {

	@Override
	public Todo populate(Cursor cursor) {
		Todo todo = new Todo();

		todo.todoId = cursor.getLong(TodoSchema.Column.TODO_ID.ordinal());
		todo.todoCalendarId = cursor.getLong(TodoSchema.Column.TODO_CALENDAR_ID.ordinal());
		todo.todoGroupServerId = cursor.getLong(TodoSchema.Column.TODO_GROUP_SERVER_ID.ordinal());
		todo.todoServerId = cursor.getString(TodoSchema.Column.TODO_SERVER_ID.ordinal());
		todo.todoPath = cursor.getString(TodoSchema.Column.TODO_PATH.ordinal());
		todo.content = cursor.getString(TodoSchema.Column.TODO_CONTENT.ordinal());
		todo.description = cursor.getString(TodoSchema.Column.TODO_DESCRIPTION.ordinal());
		todo.svcId = cursor.getInt(TodoSchema.Column.SVC_ID.ordinal());
		todo.startDatetime = cursor.getString(TodoSchema.Column.START_DATETIME.ordinal());
		todo.endDatetime = cursor.getString(TodoSchema.Column.END_DATETIME.ordinal());
		// The complete, important and repeat-composition types are stored as integers and mapped
		// through each type's get lookup.
		todo.completeType = TodoCompleteType.get(cursor.getInt(TodoSchema.Column.COMPLETE_TYPE.ordinal()));
		todo.importantType = TodoImportantType.get(cursor.getInt(TodoSchema.Column.IMPORTANT_TYPE.ordinal()));
		todo.repeatCompositionType = RepeatCompositionType.get(cursor.getInt(TodoSchema.Column.REPEAT_COMPOSITION_TYPE.ordinal()));
		todo.repeatEndYmd = cursor.getString(TodoSchema.Column.REPEAT_END_YMD.ordinal());
		todo.scrapTitle = cursor.getString(TodoSchema.Column.SCRAP_TITLE.ordinal());
		todo.scrapLink = cursor.getString(TodoSchema.Column.SCRAP_LINK.ordinal());
		// Only the value 1 enables notification. The notification type itself is kept as a raw
		// int, not a type value.
		todo.notificationEnabled = cursor.getInt(TodoSchema.Column.NOTI_YN.ordinal()) == 1;
		todo.notificationType = cursor.getInt(TodoSchema.Column.NOTI_TYPE.ordinal());
		todo.notificationDatetime = cursor.getString(TodoSchema.Column.NOTI_DATETIME.ordinal());

		todo.registerDatetime = cursor.getString(TodoSchema.Column.REGISTER_DATETIME.ordinal());
		todo.modifyUserId = cursor.getString(TodoSchema.Column.MODIFY_USER_ID.ordinal());
		todo.modifyName = cursor.getString(TodoSchema.Column.MODIFY_NAME.ordinal());
		todo.modifyDatetime = cursor.getString(TodoSchema.Column.MODIFY_DATETIME.ordinal());

		todo.assigneeUserId = cursor.getString(TodoSchema.Column.ASSIGNEE_USER_ID.ordinal());
		todo.assigneeName = cursor.getString(TodoSchema.Column.ASSIGNEE_NAME.ordinal());
		todo.masterUserId = cursor.getString(TodoSchema.Column.MASTER_USER_ID.ordinal());
		todo.masterName = cursor.getString(TodoSchema.Column.MASTER_NAME.ordinal());
		todo.masterEmail = cursor.getString(TodoSchema.Column.MASTER_EMAIL.ordinal());

		// The alarm flag uses the same rule of exactly 1. The media type stays a raw int.
		todo.alarmEnabled = cursor.getInt(TodoSchema.Column.ALARM_USE_YN.ordinal()) == 1;
		todo.alarmMediaType = cursor.getInt(TodoSchema.Column.ALARM_MEDIA_TYPE.ordinal());
		// The column name is used as the schema declares it.
		todo.alarmDatetime = cursor.getString(TodoSchema.Column.ALARM_DATEIME.ordinal());
		todo.createDate = cursor.getString(TodoSchema.Column.CREATE_DATE.ordinal());
		todo.lastSyncDatetime = cursor.getString(TodoSchema.Column.LAST_SYNC_DATETIME.ordinal());
		todo.eTag = cursor.getString(TodoSchema.Column.E_TAG.ordinal());

		return todo;
	}

}
