package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.TodoGroupChange;
import com.nhn.android.calendar.db.schema.TodoGroupChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;

public class TodoGroupChangeConverter implements Converter<TodoGroupChange> {

	@Override
	public TodoGroupChange populate(Cursor cursor) {
		TodoGroupChange todoGroupChange = new TodoGroupChange();

		todoGroupChange.todoGroupId = cursor.getLong(TodoGroupChangeSchema.Column.TODO_GROUP_ID.ordinal());
		todoGroupChange.todoCalendarId = cursor.getLong(TodoGroupChangeSchema.Column.TODO_CALENDAR_ID.ordinal());
		todoGroupChange.groupServerId = cursor.getLong(TodoGroupChangeSchema.Column.GROUP_SERVER_ID.ordinal());
		// The integer status code goes through ChangeStatus.get, the same lookup the to-do and
		// memo change converters use.
		todoGroupChange.changeStatus = ChangeStatus.get(cursor.getInt(TodoGroupChangeSchema.Column.CHANGE_STATUS.ordinal()));
		todoGroupChange.registerDatetime = cursor.getString(TodoGroupChangeSchema.Column.REGISTER_DATETIME.ordinal());
		todoGroupChange.modifyDatetime = cursor.getString(TodoGroupChangeSchema.Column.MODIFY_DATETIME.ordinal());

		return todoGroupChange;
	}

}
