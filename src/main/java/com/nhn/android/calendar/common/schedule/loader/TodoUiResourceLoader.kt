package com.nhn.android.calendar.common.schedule.loader

import android.database.Cursor

import com.nhn.android.calendar.common.schedule.loader.cursor.ScheduleCursorLoader
import com.nhn.android.calendar.db.bo.TodoBO
import com.nhn.android.calendar.db.bo.TodoCalendarBO
import com.nhn.android.calendar.db.model.CategoryColorType
import com.nhn.android.calendar.db.model.converter.TodoUIResourceConverter
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.ui.schedule.UIEventResource

class TodoUiResourceLoader(
    private val scheduleCursorLoader: ScheduleCursorLoader
) {
    private val todoCalendarBO = TodoCalendarBO()
    private val todoBO = TodoBO()

    fun loadTodoResources(
        searchRange: DatetimeRange,
        visibleCalendarIds: ArrayList<Long>
    ): List<UIEventResource> {
        val defaultCalendar = todoCalendarBO.getDefaultTodoCalendar()
        val categoryColorId = defaultCalendar?.categoryColorId ?: CategoryColorType.COLOR_DEFAULT_ID

        val todoConverter = TodoUIResourceConverter()

        val todoCursor = queryTodoCursor(searchRange, visibleCalendarIds)
        val todoUIResourceList = arrayListOf<UIEventResource>()

        // use closes the cursor after reading; a null cursor or an empty result gives an empty
        // list.
        todoCursor?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val todoUIResource = todoConverter.populate(cursor)
                    todoUIResource.setCategoryColorId(categoryColorId)
                    todoUIResourceList.add(todoUIResource)
                } while (cursor.moveToNext())
            }
        }
        return todoUIResourceList
    }

    private fun queryTodoCursor(
        searchRange: DatetimeRange,
        visibleCalendarIds: ArrayList<Long>
    ): Cursor? {
        return scheduleCursorLoader.todoQueryAsCursor(
            searchRange.start,
            searchRange.end,
            visibleCalendarIds
        )
    }

    /**
     * Returns the loader's own instance, so callers share it rather than building a new one.
     */
    fun getTodoBO(): TodoBO = todoBO

    fun getTodoCalendarBO(): TodoCalendarBO = todoCalendarBO
}
