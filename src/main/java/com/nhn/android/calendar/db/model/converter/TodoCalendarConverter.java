package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.ACLRole;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.schema.TodoCalendarSchema;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class TodoCalendarConverter implements Converter<TodoCalendar> {

	@Override
	public TodoCalendar populate(Cursor cursor) {
		return readCalendar(cursor, 0);
	}

	public TodoCalendar readCalendarAt(Cursor cursor, int offset) {
		return readCalendar(cursor, offset);
	}

	/**
	 * Each column is read at ordinal + offset. For example, with offset 10 a column at ordinal 2
	 * is read from cursor index 12. The caller must pass the number of columns that come before
	 * the calendar block, and the cursor must already sit on a row.
	 */
	public TodoCalendar readCalendar(Cursor cursor, int offset) {
		TodoCalendar model = new TodoCalendar();

		model.todoCalendarId = cursor.getLong(TodoCalendarSchema.Column.TODO_CALENDAR_ID.ordinal() + offset);
		model.categoryColorId = cursor.getInt(TodoCalendarSchema.Column.CATEGORY_COLOR_ID.ordinal() + offset);
		model.calendarName = cursor.getString(TodoCalendarSchema.Column.CALENDAR_NAME.ordinal() + offset);
		model.calendarPath = cursor.getString(TodoCalendarSchema.Column.CALENDAR_PATH.ordinal() + offset);
		// The calendar type, grade code and action type are stored as codes and turned into
		// enum-like values by their lookups. The grade code is read as an int, but the action type
		// is read as a string.
		model.calendarType = CalendarType.get(cursor.getInt(TodoCalendarSchema.Column.CALENDAR_TYPE.ordinal() + offset));
		model.domainName = cursor.getString(TodoCalendarSchema.Column.DOMAIN_NAME.ordinal() + offset);
		model.domainId = cursor.getString(TodoCalendarSchema.Column.DOMAIN_ID.ordinal() + offset);
		model.aclRole = ACLRole.of(cursor.getInt(TodoCalendarSchema.Column.GRADE_CODE.ordinal() + offset));
		model.actionType = AlarmActionType.get(cursor.getString(TodoCalendarSchema.Column.ACTION_TYPE.ordinal() + offset));
		// A flag is true only when the column holds exactly 1, so 0 or any other number gives
		// false. The share and visible flags below follow the same rule.
		model.isOpen = cursor.getInt(TodoCalendarSchema.Column.OPEN_YN.ordinal() + offset) == 1;
		model.openUrl = cursor.getString(TodoCalendarSchema.Column.OPEN_URL.ordinal() + offset);
		model.isShared = cursor.getInt(TodoCalendarSchema.Column.SHARE_YN.ordinal() + offset) == 1;
		model.syncToken = cursor.getString(TodoCalendarSchema.Column.SYNC_TOKEN.ordinal() + offset);
		model.isVisible = cursor.getInt(TodoCalendarSchema.Column.VISIBLE_YN.ordinal() + offset) == 1;

		model.ctag = cursor.getString(TodoCalendarSchema.Column.CTAG.ordinal() + offset);

		// calendar 1 is shown under the localized default name
		if (model.todoCalendarId == 1L) {
			// This replaces any stored name, even a non-empty one.
			model.calendarName = ResourceUtils.getString(R.string.my_todo);
		}

		return model;
	}
}
