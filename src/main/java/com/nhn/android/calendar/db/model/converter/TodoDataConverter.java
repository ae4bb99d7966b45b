package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.db.model.TodoNotification;
import com.nhn.android.calendar.db.schema.TodoGroupSchema;
import com.nhn.android.calendar.db.schema.TodoNotificationSchema;
import com.nhn.android.calendar.db.schema.TodoRepetitionSchema;
import com.nhn.android.calendar.db.schema.TodoSchema;

public class TodoDataConverter implements Converter<TodoData> {

	@Override
	public TodoData populate(Cursor cursor) {
		TodoData todoData = new TodoData();

		TodoConverter todoConverter = new TodoConverter();
		todoData.todo = todoConverter.populate(cursor);
		int offset = TodoSchema.Column.values().length;

		TodoRepetitionConverter todoRepetitionConverter = new TodoRepetitionConverter();
		todoData.repetition = todoRepetitionConverter.readRepetitionAt(cursor, offset);
		offset += TodoRepetitionSchema.Column.values().length;

		TodoNotificationConverter todoNotificationConverter = new TodoNotificationConverter();
		TodoNotification todoNotification = todoNotificationConverter.readNotificationAt(cursor, offset);
		if (todoData.todo.todoId == todoNotification.todoId) {
			todoData.notification = todoNotification;
		}
		offset += TodoNotificationSchema.Column.values().length;

		TodoGroupConverter groupConverter = new TodoGroupConverter();
		todoData.group = groupConverter.readGroupAt(cursor, offset);
		offset += TodoGroupSchema.Column.values().length;

		TodoCalendarConverter calendarConverter = new TodoCalendarConverter();
		todoData.calendar = calendarConverter.readCalendarAt(cursor, offset);

		return todoData;
	}

}
