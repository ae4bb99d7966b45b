package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.TodoCalendarChange;
import com.nhn.android.calendar.db.schema.TodoCalendarChangeSchema;
import com.nhn.android.calendar.model.type.ChangeStatus;

public class TodoCalendarChangeConverter implements Converter<TodoCalendarChange> {

    @Override
    public TodoCalendarChange populate(Cursor cursor) {
        TodoCalendarChange todoCalendarChange = new TodoCalendarChange();
        todoCalendarChange.todoCalendarId = cursor.getLong(TodoCalendarChangeSchema.Column.TODO_CALENDAR_ID
                .ordinal());
        todoCalendarChange.todoCalendarPath = cursor.getString(TodoCalendarChangeSchema.Column.TODO_CALENDAR_PATH
                .ordinal());
        // The change status is stored as an int code and resolved through ChangeStatus.get.
        todoCalendarChange.changeStatus = ChangeStatus.get(cursor
                .getInt(TodoCalendarChangeSchema.Column.CHANGE_STATUS.ordinal()));
        // Both register and modify datetimes are read as longs, unlike the string datetimes used
        // by several other converters here.
        todoCalendarChange.registerDatetime = cursor
                .getLong(TodoCalendarChangeSchema.Column.REGISTER_DATETIME.ordinal());
        todoCalendarChange.modifyDatetime = cursor
                .getLong(TodoCalendarChangeSchema.Column.MODIFY_DATETIME.ordinal());
        return todoCalendarChange;
    }
}
