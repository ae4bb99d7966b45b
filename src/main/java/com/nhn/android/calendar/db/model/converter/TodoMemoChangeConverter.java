package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.TodoMemoChange;
import com.nhn.android.calendar.db.schema.TodoMemoChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;

public class TodoMemoChangeConverter implements Converter<TodoMemoChange> {

	@Override
	public TodoMemoChange populate(Cursor cursor) {
		TodoMemoChange todoMemoChange = new TodoMemoChange();

		todoMemoChange.todoMemoId = cursor.getLong(TodoMemoChangeSchema.Column.TODO_MEMO_ID.ordinal());
		todoMemoChange.todoId = cursor.getLong(TodoMemoChangeSchema.Column.TODO_ID.ordinal());
		todoMemoChange.todoMemoServerId = cursor.getLong(TodoMemoChangeSchema.Column.TODO_MEMO_SERVER_ID.ordinal());
		// The change status is stored as an integer and mapped through ChangeStatus.get, like the
		// other change converters.
		todoMemoChange.changeStatus = ChangeStatus.get(cursor.getInt(TodoMemoChangeSchema.Column.CHANGE_STATUS.ordinal()));
		todoMemoChange.registerDatetime = cursor.getString(TodoMemoChangeSchema.Column.REGISTER_DATETIME.ordinal());
		todoMemoChange.modifyDatetime = cursor.getString(TodoMemoChangeSchema.Column.MODIFY_DATETIME.ordinal());

		return todoMemoChange;
	}

}
