package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;
import android.text.TextUtils;

import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.db.schema.TodoCalendarSchema;
import com.nhn.android.calendar.db.schema.TodoGroupSchema;
import com.nhn.android.calendar.db.schema.TodoSchema;
import com.nhn.android.calendar.model.type.TodoCompleteType;
import com.nhn.android.calendar.model.type.TodoImportantType;

public class TodoUIResourceConverter implements Converter<TodoUIResource> {

	@Override
	public TodoUIResource populate(Cursor cursor) {
		TodoUIResource uiResource = new TodoUIResource();

		uiResource.todoId = cursor.getLong(TodoSchema.Column.TODO_ID.ordinal());
		uiResource.todoCalendarId = cursor.getLong(TodoSchema.Column.TODO_CALENDAR_ID.ordinal());
		uiResource.content = cursor.getString(TodoSchema.Column.TODO_CONTENT.ordinal());
		uiResource.endDatetime = cursor.getString(TodoSchema.Column.END_DATETIME.ordinal());
		uiResource.completeType = TodoCompleteType.get(cursor.getInt(TodoSchema.Column.COMPLETE_TYPE.ordinal()));
		uiResource.importantType = TodoImportantType.get(cursor.getInt(TodoSchema.Column.IMPORTANT_TYPE.ordinal()));
		uiResource.assigneeUserId = cursor.getString(TodoSchema.Column.ASSIGNEE_USER_ID.ordinal());
		uiResource.assigneeName = cursor.getString(TodoSchema.Column.ASSIGNEE_NAME.ordinal());
		uiResource.lastSyncDatetime = cursor.getString(TodoSchema.Column.LAST_SYNC_DATETIME.ordinal());
		uiResource.description = cursor.getString(TodoSchema.Column.TODO_DESCRIPTION.ordinal());

		// When no sync time is stored, the register time is used instead, so lastSyncDatetime is
		// filled whenever the register column is.
		if (TextUtils.isEmpty(uiResource.lastSyncDatetime)) {
			uiResource.lastSyncDatetime = cursor.getString(TodoSchema.Column.REGISTER_DATETIME.ordinal());
		}

		// The group block starts right after all the to-do columns. For example, with 40 to-do
		// columns, a group column at ordinal 2 is read at index 42.
		int todoColumnCount = TodoSchema.Column.values().length;
		uiResource.groupName = cursor.getString(TodoGroupSchema.Column.TODO_GROUP_NAME.ordinal() + todoColumnCount);
		uiResource.groupServerId = cursor.getLong(TodoGroupSchema.Column.GROUP_SERVER_ID.ordinal() + todoColumnCount);

		int groupColumnCount = TodoGroupSchema.Column.values().length;
		uiResource.domainName = cursor.getString(TodoCalendarSchema.Column.DOMAIN_NAME.ordinal() + todoColumnCount + groupColumnCount);
		uiResource.domainId = cursor.getString(TodoCalendarSchema.Column.DOMAIN_ID.ordinal() + todoColumnCount + groupColumnCount);
		uiResource.categoryColorId = cursor.getInt(TodoCalendarSchema.Column.CATEGORY_COLOR_ID.ordinal() + todoColumnCount + groupColumnCount);

		String calendarName = cursor.getString(TodoCalendarSchema.Column.CALENDAR_NAME.ordinal() + todoColumnCount + groupColumnCount);
		// The raw group name read above is passed in as the fallback, and the result overwrites
		// it.
		uiResource.groupName = TodoGroupConverter.resolveGroupName(uiResource.groupServerId, uiResource.domainId, uiResource.domainName, calendarName, uiResource.groupName);

		return uiResource;
	}
}
