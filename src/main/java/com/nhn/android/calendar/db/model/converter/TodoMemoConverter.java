package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.TodoMemo;
import com.nhn.android.calendar.db.schema.TodoMemoSchema;

public class TodoMemoConverter implements Converter<TodoMemo> {

	@Override
	public TodoMemo populate(Cursor cursor) {
		TodoMemo todoMemo = new TodoMemo();

		// Both the local memo id and the owning to-do id are kept, along with the server id that
		// matches this memo.
		todoMemo.todoMemoId = cursor.getLong(TodoMemoSchema.Column.TODO_MEMO_ID.ordinal());
		todoMemo.todoId = cursor.getLong(TodoMemoSchema.Column.TODO_ID.ordinal());
		todoMemo.memoServerId = cursor.getLong(TodoMemoSchema.Column.MEMO_SERVER_ID.ordinal());
		todoMemo.content = cursor.getString(TodoMemoSchema.Column.CONTENT.ordinal());
		todoMemo.registerUserId = cursor.getString(TodoMemoSchema.Column.REGISTER_USER_ID.ordinal());
		todoMemo.registerName = cursor.getString(TodoMemoSchema.Column.REGISTER_NAME.ordinal());
		todoMemo.registerDatetime = cursor.getString(TodoMemoSchema.Column.REGISTER_DATETIME.ordinal());
		todoMemo.modifyUserId = cursor.getString(TodoMemoSchema.Column.MODIFY_USER_ID.ordinal());
		todoMemo.modifyName = cursor.getString(TodoMemoSchema.Column.MODIFY_NAME.ordinal());
		todoMemo.modifyDatetime = cursor.getString(TodoMemoSchema.Column.MODIFY_DATETIME.ordinal());

		return todoMemo;
	}

}
