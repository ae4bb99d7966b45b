package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;
import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.db.schema.TodoCalendarSchema;
import com.nhn.android.calendar.db.schema.TodoGroupSchema;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class TodoGroupConverter implements Converter<TodoGroup> {

	@Override
	public TodoGroup populate(Cursor cursor) {
		return readGroup(cursor, 0);
	}

	public TodoGroup readGroupAt(Cursor cursor, int offset) {
		return readGroup(cursor, offset);
	}

	/**
	 * The group fields are read at ordinal + offset. The name stored in the row is then kept or
	 * replaced by resolveGroupName.
	 */
	public TodoGroup readGroup(Cursor cursor, int offset) {
		TodoGroup todoGroup = new TodoGroup();

		todoGroup.todoGroupId = cursor.getLong(TodoGroupSchema.Column.TODO_GROUP_ID.ordinal() + offset);
		todoGroup.todoCalendarId = cursor.getLong(TodoGroupSchema.Column.TODO_CALENDAR_ID.ordinal() + offset);
		todoGroup.groupName = cursor.getString(TodoGroupSchema.Column.TODO_GROUP_NAME.ordinal() + offset);
		todoGroup.groupServerId = cursor.getLong(TodoGroupSchema.Column.GROUP_SERVER_ID.ordinal() + offset);
		todoGroup.registerUserId = cursor.getString(TodoGroupSchema.Column.REGISTER_USER_ID.ordinal() + offset);
		todoGroup.registerDatetime = cursor.getString(TodoGroupSchema.Column.REGISTER_DATETIME.ordinal() + offset);
		todoGroup.modifyUserId = cursor.getString(TodoGroupSchema.Column.MODIFY_USER_ID.ordinal() + offset);
		todoGroup.modifyDatetime = cursor.getString(TodoGroupSchema.Column.MODIFY_DATETIME.ordinal() + offset);
		todoGroup.sortOrder = cursor.getInt(TodoGroupSchema.Column.SORT_ORDER.ordinal() + offset);

		// calendar columns, when joined, follow the group columns
		int calendarColumnIndex = TodoGroupSchema.Column.values().length;
		// The name is resolved only when the cursor has more columns than the group block alone.
		// The calendar values are then read starting at offset plus the group column count.
		if (cursor.getColumnCount() > calendarColumnIndex) {
			String domainId = cursor.getString(TodoCalendarSchema.Column.DOMAIN_ID.ordinal() + offset + calendarColumnIndex);
			String domainName = cursor.getString(TodoCalendarSchema.Column.DOMAIN_NAME.ordinal() + offset + calendarColumnIndex);
			String calendarName = cursor.getString(TodoCalendarSchema.Column.CALENDAR_NAME.ordinal() + offset + calendarColumnIndex);
			todoGroup.groupName = resolveGroupName(todoGroup.groupServerId, domainId, domainName, calendarName, todoGroup.groupName);
		}
		return todoGroup;
	}

	/**
	 * Chooses the group name through a chain of fallbacks. Example: server id 0, domain id "d1"
	 * and domain name "Sales" give the formatted works string containing "Sales". Server id 5
	 * keeps originGroupName. If that is empty, calendarName is used, and if that is also empty,
	 * the my_todo string is used. The result is never empty as long as the resource strings are
	 * not empty.
	 */
	public static String resolveGroupName(long groupServerId, String domainId, String domainName, String calendarName, String originGroupName) {
		String groupName;
		// The domain branch applies only when the group has no server id and a domain id is
		// present. Without a domain name, it uses the plain my_todo string.
		if (groupServerId == 0 && !TextUtils.isEmpty(domainId)) {
			if (TextUtils.isEmpty(domainName)) {
				groupName = ResourceUtils.getString(R.string.my_todo);
			} else {
				groupName = ResourceUtils.getFormattedString(R.string.todo_group_works_default_string, domainName);
			}
		} else {
			groupName = originGroupName;
		}

		// Each empty-check below also fills in a name that the domain branch produced empty.
		if (TextUtils.isEmpty(groupName)) {
			groupName = calendarName;
		}

		if (TextUtils.isEmpty(groupName)) {
			groupName = ResourceUtils.getString(R.string.my_todo);
		}

		return groupName;
	}
}
