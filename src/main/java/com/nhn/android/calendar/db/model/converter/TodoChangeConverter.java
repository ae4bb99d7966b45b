package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.TodoChange;
import com.nhn.android.calendar.db.schema.TodoChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;

public class TodoChangeConverter implements Converter<TodoChange> {

	@Override
	public TodoChange populate(Cursor cursor) {
		TodoChange todoChange = new TodoChange();

		todoChange.todoId = cursor.getLong(TodoChangeSchema.Column.TODO_ID.ordinal());
		// Both the previous calendar id and the current one are kept, so a change record can
		// describe a move between calendars.
		todoChange.todoBeforeCalendarId = cursor.getLong(TodoChangeSchema.Column.TODO_BEFORE_CALENDAR_ID.ordinal());
		todoChange.todoCalendarId = cursor.getLong(TodoChangeSchema.Column.TODO_CALENDAR_ID.ordinal());
		todoChange.todoGroupId = cursor.getLong(TodoChangeSchema.Column.TODO_GROUP_ID.ordinal());
		todoChange.todoServerId = cursor.getString(TodoChangeSchema.Column.TODO_SERVER_ID.ordinal());
		todoChange.exceptionDatetime = cursor.getString(TodoChangeSchema.Column.EXCEPTION_DATETIME.ordinal());
		// The stored integer is mapped through ChangeStatus.get. What an unknown code returns
		// depends on that lookup.
		todoChange.changeStatus = ChangeStatus.get(cursor.getInt(TodoChangeSchema.Column.CHANGE_STATUS.ordinal()));

		todoChange.registerDatetime = cursor.getString(TodoChangeSchema.Column.REGISTER_DATETIME.ordinal());
		todoChange.modifyDatetime = cursor.getString(TodoChangeSchema.Column.MODIFY_DATETIME.ordinal());

		return todoChange;
	}
}
