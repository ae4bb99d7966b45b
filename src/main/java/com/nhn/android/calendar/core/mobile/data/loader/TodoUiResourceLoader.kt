package com.nhn.android.calendar.core.mobile.data.loader

import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readLongByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.TodoUIResourceConverter
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoSchema
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.todo.TodoCompleteType
import com.nhn.android.calendar.legacy.database.AppSettings
import com.nhn.android.calendar.legacy.database.bo.TodoBO
import com.nhn.android.calendar.legacy.database.bo.TodoCalendarBO
import com.nhn.android.calendar.legacy.database.cursor.ScheduleCursorLoader
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import timber.log.Timber
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeParseException

/**
 * The cursor loader has no default and must be supplied by the caller.
 */
class TodoUiResourceLoader(private val scheduleCursorLoader: ScheduleCursorLoader) {

    private val todoCalendarBO = TodoCalendarBO()
    private val todoBO = TodoBO()

    fun loadMonthSchedules(
        searchRange: LocalDateRange,
        visibleCalendarIds: ArrayList<Long>
    ): List<MonthSchedule> {
        // The default to-do calendar's color is the fallback for rows without their own color.
        // COLOR_DEFAULT_ID is used when there is no default calendar.
        val defaultCalendar = todoCalendarBO.getDefaultCalendar()
        val defaultCategoryColorId = defaultCalendar?.categoryColorId ?: CategoryColorType.COLOR_DEFAULT_ID

        val cursor = queryMonthCursor(searchRange, visibleCalendarIds)

        return mutableListOf<MonthSchedule>()
            .apply {
                cursor?.use {
                    if (it.moveToFirst()) {
                        do {
                            // Despite its name, subject holds the END_DATETIME column. That value
                            // is parsed as a compact date and becomes the schedule's only day.
                            val subject = it.readStringByColumn(TodoSchema.Column.END_DATETIME.columnName)

                            val title = it.readStringByColumn(TodoSchema.Column.TODO_CONTENT.columnName)
                            val isCompleteTodo =
                                it.readIntByColumn(TodoSchema.Column.COMPLETE_TYPE.columnName) == TodoCompleteType.DONE.code

                            // Any parse failure is logged and turns the day into null, which drops
                            // the row instead of stopping the load.
                            val day = try {
                                LocalDate.parse(subject, DateTimeFormatters.compactDate)
                            } catch (e: Exception) {
                                Timber.e(e, "Invalid date pattern , $subject")
                                null
                            }

                            val todoId = it.readLongByColumn(TodoSchema.Column.TODO_ID.columnName)
                            val registerTime = it.readStringByColumn(TodoSchema.Column.REGISTER_DATETIME.columnName)
                            val categoryColorId = it.readIntByColumn(TodoSchema.Column.CATEGORY_COLOR_ID.columnName)
                            // A stored color id of 0 means unset and takes the fallback color from
                            // above.
                            val colorId = if (categoryColorId == 0) defaultCategoryColorId else categoryColorId

                            // Start, end and both origin dates are the same day, and the entry is
                            // marked all-day.
                            val todo: MonthSchedule? = day?.run {
                                MonthSchedule(
                                    start = day,
                                    end = day,
                                    originStart = day,
                                    originEnd = day,
                                    type = ScheduleType.TODO,
                                    isDays = true,
                                    content = title,
                                    isCompleted = isCompleteTodo,
                                    colorId = colorId,
                                    stickerId = 1,
                                    createDate = try {
                                        // A register time that fails ISO parsing leaves createDate
                                        // null; the item is still added.
                                        LocalDateTime.parse(
                                            registerTime,
                                            DateTimeFormatters.isoDateTime
                                        )
                                    } catch (e: DateTimeParseException) {
                                        null
                                    },
                                    zoneId = AppClock.getClock().zone,
                                    eventId = todoId,
                                )
                            }
                            // Only rows with a parsed day are added, so the result can be shorter
                            // than the cursor.
                            todo?.run { add(this) }
                        } while (it.moveToNext())
                    }
                }
            }
    }

    /**
     * Every row becomes one entry in cursor order. A null or empty cursor gives an empty list.
     */
    fun loadUIResources(
        searchRange: DatetimeRange,
        visibleCalendarIds: ArrayList<Long>
    ): List<UIEventResource> {
        val converter = TodoUIResourceConverter()
        val cursor = queryDateRangeCursor(searchRange, visibleCalendarIds)
        val todoScheduleList = mutableListOf<UIEventResource>()

        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    val schduleItem = converter.convert(it)
                    todoScheduleList.add(schduleItem)
                } while (it.moveToNext())
            }
        }

        return todoScheduleList
    }

    /**
     * The getters return the instances created with this loader, not new ones.
     */
    fun getTodoBO(): TodoBO = todoBO

    fun getTodoCalendarBO(): TodoCalendarBO = todoCalendarBO

    //region private method
    private fun queryDateRangeCursor(searchRange: DatetimeRange, visibleCalendarIds: ArrayList<Long>) =
        scheduleCursorLoader.queryByDatetimeRange(
            searchRange.start,
            searchRange.end,
            visibleCalendarIds,
            AppSettings.INSTANCE.isTodoCompleteVisible()
        )

    /**
     * The month query works on LocalDate bounds, while queryDateRangeCursor passes Datetime bounds
     * to queryByDatetimeRange.
     */
    private fun queryMonthCursor(searchRange: LocalDateRange, visibleCalendarIds: ArrayList<Long>) = scheduleCursorLoader.queryByLocalDates(
        searchRange.start,
        searchRange.end,
        visibleCalendarIds,
        AppSettings.INSTANCE.isTodoCompleteVisible()
    )
    //endregion
}
