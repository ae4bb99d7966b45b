package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.TodoRepetition;
import com.nhn.android.calendar.db.schema.TodoRepetitionSchema;

public class TodoRepetitionConverter implements Converter<TodoRepetition> {

	@Override
	public TodoRepetition populate(Cursor cursor) {
		return readRepetition(cursor, 0);
	}

	public TodoRepetition readRepetitionAt(Cursor cursor, int offset) {
		return readRepetition(cursor, offset);
	}

	/**
	 * Private, so callers go through populate or readRepetitionAt.
	 */
	private TodoRepetition readRepetition(Cursor cursor, int offset) {
		TodoRepetition model = new TodoRepetition();

		model.setTodoId(cursor.getLong(TodoRepetitionSchema.Column.TODO_ID.ordinal() + offset));
		model.setRrule(cursor.getString(TodoRepetitionSchema.Column.RRULE.ordinal() + offset));

		return model;
	}
}
