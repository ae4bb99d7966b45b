package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.TodoNotification;
import com.nhn.android.calendar.db.schema.TodoNotificationSchema;
import com.nhn.android.calendar.model.type.AlarmActionType;

public class TodoNotificationConverter implements Converter<TodoNotification> {

	@Override
	public TodoNotification populate(Cursor cursor) {
		return readNotification(cursor, 0);
	}

	public TodoNotification readNotificationAt(Cursor cursor, int offset) {
		return readNotification(cursor, offset);
	}

	public TodoNotification readNotification(Cursor cursor, int offset) {
		TodoNotification model = new TodoNotification();

		model.todoId = cursor.getLong(TodoNotificationSchema.Column.TODO_ID.ordinal() + offset);
		model.scheduleTime = cursor.getString(TodoNotificationSchema.Column.SCHEDULE_TIME.ordinal() + offset);
		// The action type is stored as a string and mapped through AlarmActionType.get.
		model.actionType = AlarmActionType.get(cursor.getString(TodoNotificationSchema.Column.ACTION_TYPE.ordinal() + offset));

		return model;
	}
}
