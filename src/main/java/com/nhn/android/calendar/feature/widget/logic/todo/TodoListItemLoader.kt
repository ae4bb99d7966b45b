package com.nhn.android.calendar.feature.widget.logic.todo

import android.content.Context
import android.util.LongSparseArray
import android.util.SparseIntArray
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.core.datetime.extension.isDateInRange
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.widget.WidgetSkin
import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.core.mobile.model.widget.withoutAllFilter
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorSupport
import com.nhn.android.calendar.core.mobile.ui.theme.UiColorSupport
import com.nhn.android.calendar.db.ext.toLocalDate
import com.nhn.android.calendar.legacy.database.AppSettings
import com.nhn.android.calendar.ui.widget.todo.TodoWidgetUiModel
import com.nhn.android.calendar.ui.widget.todo.TodoWidgetUiModelMap
import com.nhn.android.calendar.ui.widget.todo.toUiModel
import java.time.LocalDate

@StabilityInferred(parameters = 0)
class TodoListItemLoader(val context: Context) {

    /**
     * Both DAOs are created on first use rather than at construction, so a load that returns early
     * for a logged-out user never reaches DatabaseFactory.
     */
    private val todoDaoLazy: Lazy<TodoDAO> = lazy { createTodoDAO() }

    private val todoCalendarDaoLazy: Lazy<TodoCalendarDAO> = lazy { createTodoCalendarDAO() }

    // 위젯 갱신 1회 동안만 유효한 per-load 캐시.
    private val calendarCache = LongSparseArray<TodoCalendar>()
    /**
     * Maps a category color id to its resolved color int; only calendarColor fills it.
     */
    private val colorCache = SparseIntArray()

    @WorkerThread
    fun load(widget: Widget): List<TodoWidgetUiModel> {
        // Today's date is read once here, so every range check in this load compares against the
        // same day.
        return loadForDate(widget, LocalDateSupport.today())
    }

    @VisibleForTesting
    fun loadForDate(widget: Widget, today: LocalDate): List<TodoWidgetUiModel> {
        // Clearing happens before the login check, so even an empty result leaves no entries from
        // an earlier load behind.
        calendarCache.clear()
        colorCache.clear()

        if (!LoginSupport.isLoggedIn()) {
            return emptyList()
        }
        // With the filter on, its parsed list minus the all-filter entry decides which buckets
        // exist; with it off, only OFF is passed to both the query and the map.
        val filterEnabled = WidgetTodoCompleteFilter.isFilterActive(widget.todoCompleteFilterIds)
        val allowedFilters = if (filterEnabled) {
            WidgetTodoCompleteFilter.parseFilters(widget.todoCompleteFilterIds).withoutAllFilter()
        } else {
            listOf(WidgetTodoCompleteFilter.OFF)
        }
        val sortOrder = AppSettings.INSTANCE.todoSortOrder
        val isDoneShown = AppSettings.INSTANCE.isTodoCompleteVisible
        val query = todoDAO.buildWidgetQuery(sortOrder, isDoneShown, allowedFilters, today, 100)
        val items = todoDAO.getTodosByQuery(query)
        val style = widget.style
        // The map is given the same filters and done-visibility flag that the query used.
        val records = TodoWidgetUiModelMap(allowedFilters, isDoneShown)

        return if (filterEnabled) {
            buildItemsWithFilters(allowedFilters, items, style, today, records)
        } else {
            items.forEach {
                val calendar = findCalendar(it.todoCalendarId)
                if (it.isDone) {
                    addItem(records, it, style, 6, calendar)
                } else {
                    addItem(records, it, style, WidgetTodoCompleteFilter.OFF.getId(), calendar)
                }
            }
            records.mapToUiModels()
        }
    }

    private fun buildItemsWithFilters(
        allowedFilters: List<WidgetTodoCompleteFilter>,
        items: ArrayList<Todo>,
        style: WidgetStyle,
        today: LocalDate,
        records: TodoWidgetUiModelMap,
    ): List<TodoWidgetUiModel> {
        // Each lookup yields the filter only if it is enabled, else null, and a null filter makes
        // its match function return false.
        val pastFilter = allowedFilters.firstOrNull { it == WidgetTodoCompleteFilter.PAST }
        val todayFilter = allowedFilters.firstOrNull { it == WidgetTodoCompleteFilter.TODAY }
        val laterFilter = allowedFilters.firstOrNull { it == WidgetTodoCompleteFilter.LATER }
        val noDateFilter = allowedFilters.firstOrNull { it == WidgetTodoCompleteFilter.NO_COMPLETED }

        items.forEach {
            val date = it.toLocalDate()
            val calendar = findCalendar(it.todoCalendarId)
            if (it.isDone) {
                addItem(records, it, style, 6, calendar)
            } else if (isNoCompletedMatch(date, noDateFilter)) {
                addItem(records, it, style, noDateFilter?.getId(), calendar)
            } else if (isPastMatch(today, date, pastFilter)) {
                addItem(records, it, style, pastFilter?.getId(), calendar)
            } else if (isTodayMatch(today, date, todayFilter)) {
                addItem(records, it, style, todayFilter?.getId(), calendar)
            } else if (isLaterMatch(today, date, laterFilter)) {
                addItem(records, it, style, laterFilter?.getId(), calendar)
            }
        }
        return records.mapToUiModels()
    }

    private fun addItem(
        records: TodoWidgetUiModelMap,
        item: Todo,
        style: WidgetStyle,
        filterId: Int?,
        calendar: TodoCalendar?,
    ) {
        val uiModel = item.toUiModel().copy(
            style = style,
            componentColor = resolveColor(item, calendar, style.skin),
        )
        // A null filter id falls back to bucket -2.
        records.addItem(filterId ?: -2, uiModel)
    }

    /**
     * Only calendars that are found get cached; an id with no calendar is queried again each time
     * it appears.
     */
    private fun findCalendar(todoCalendarId: Long): TodoCalendar? {
        val index = calendarCache.indexOfKey(todoCalendarId)
        return if (index >= 0) {
            calendarCache[todoCalendarId]
        } else {
            todoCalendarDAO.findById(todoCalendarId)?.also { calendarCache.append(todoCalendarId, it) }
        }
    }

    private fun resolveColor(item: Todo, calendar: TodoCalendar?, skin: WidgetSkin): Int {
        val itemColorId = item.categoryColorId
        return if (itemColorId == 0 && calendar == null) {
            UiColorSupport.themeAllDayTextColor(context, skin)
        } else if (itemColorId == 0) {
            calendarColor(calendar, skin)
        } else {
            CategoryColorSupport.resolveCategoryColor(context, itemColorId)
        }
    }

    private fun calendarColor(calendar: TodoCalendar?, skin: WidgetSkin): Int {
        if (calendar == null) {
            return UiColorSupport.themeAllDayTextColor(context, skin)
        }
        val id = calendar.categoryColorId
        // Each color id is resolved at most once per load; later lookups read the cache.
        val index = colorCache.indexOfKey(id)
        return if (index >= 0) {
            colorCache[id]
        } else {
            CategoryColorSupport.resolveCategoryColor(context, id).also { colorCache.append(id, it) }
        }
    }

    private val todoDAO: TodoDAO
        get() = todoDaoLazy.value

    private val todoCalendarDAO: TodoCalendarDAO
        get() = todoCalendarDaoLazy.value

    fun isLaterMatch(today: LocalDate, date: LocalDate?, filter: WidgetTodoCompleteFilter?): Boolean {
        val startDate = today.plusDays(1)
        val endDate = today.plusWeeks(2)
        val laterRange = LocalDateRange.of(startDate, endDate)
        return filter == WidgetTodoCompleteFilter.LATER && date != null && laterRange.isDateInRange(date)
    }

    fun isNoCompletedMatch(date: LocalDate?, filter: WidgetTodoCompleteFilter?): Boolean {
        return filter == WidgetTodoCompleteFilter.NO_COMPLETED && date == null
    }

    fun isPastMatch(today: LocalDate, date: LocalDate?, filter: WidgetTodoCompleteFilter?): Boolean {
        val startDate = today.minusWeeks(2)
        val endDate = today.minusDays(1)
        val pastRange = LocalDateRange.of(startDate, endDate)
        return filter == WidgetTodoCompleteFilter.PAST && date != null && pastRange.isDateInRange(date)
    }

    /**
     * An exact date match with today, only while TODAY is enabled.
     */
    fun isTodayMatch(today: LocalDate, date: LocalDate?, filter: WidgetTodoCompleteFilter?): Boolean {
        return filter == WidgetTodoCompleteFilter.TODAY && date != null && today.isEqual(date)
    }

    companion object {
        private fun createTodoDAO(): TodoDAO {
            return DatabaseFactory.todoDAO()
        }

        private fun createTodoCalendarDAO(): TodoCalendarDAO {
            return DatabaseFactory.todoCalendarDAO()
        }
    }
}
