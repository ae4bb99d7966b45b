package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoCalendarSchema
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType

internal class TodoCalendarConverter : Converter<TodoCalendar> {

    /**
     * Offset 0 assumes the calendar columns start the row.
     */
    override fun convert(cursor: Cursor) = readCalendar(cursor, 0)

    fun readCalendarAt(cursor: Cursor, position: Int) = readCalendar(cursor, position)

    /**
     * Position shifts every index; for example, a column with ordinal 3 read at position 40 comes
     * from cursor index 43.
     */
    fun readCalendar(cursor: Cursor, position: Int) = TodoCalendar().apply {
        todoCalendarId = cursor.getLong(TodoCalendarSchema.Column.TODO_CALENDAR_ID.ordinal + position)
        categoryColorId = cursor.getInt(TodoCalendarSchema.Column.CATEGORY_COLOR_ID.ordinal + position)
        calendarName = cursor.getString(TodoCalendarSchema.Column.CALENDAR_NAME.ordinal + position)
        calendarPath = cursor.getString(TodoCalendarSchema.Column.CALENDAR_PATH.ordinal + position)
        calendarType = CalendarType.get(cursor.getInt(TodoCalendarSchema.Column.CALENDAR_TYPE.ordinal + position))
        domainName = cursor.getString(TodoCalendarSchema.Column.DOMAIN_NAME.ordinal + position)
        domainId = cursor.getString(TodoCalendarSchema.Column.DOMAIN_ID.ordinal + position)
        aclRole = ACLRole.of(cursor.getInt(TodoCalendarSchema.Column.GRADE_CODE.ordinal + position))
        actionType = AlarmActionType.get(cursor.getString(TodoCalendarSchema.Column.ACTION_TYPE.ordinal + position))
        // Yes/no flags are stored as integers and only the value 1 counts as true; 0 or any other
        // number gives false.
        openYn = cursor.getInt(TodoCalendarSchema.Column.OPEN_YN.ordinal + position) == 1
        openUrl = cursor.getString(TodoCalendarSchema.Column.OPEN_URL.ordinal + position)
        shareYn = cursor.getInt(TodoCalendarSchema.Column.SHARE_YN.ordinal + position) == 1
        syncToken = cursor.getString(TodoCalendarSchema.Column.SYNC_TOKEN.ordinal + position)
        visibleYn = cursor.getInt(TodoCalendarSchema.Column.VISIBLE_YN.ordinal + position) == 1
        ctag = cursor.getString(TodoCalendarSchema.Column.CTAG.ordinal + position)
        sortOrder = cursor.getInt(TodoCalendarSchema.Column.SORT_ORDER.ordinal + position)
        createDate = cursor.getString(TodoCalendarSchema.Column.CREATE_DATE.ordinal + position)
    }
}
