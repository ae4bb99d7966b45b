package com.nhn.android.calendar.ui.widget.todo

import android.content.Context
import android.util.LongSparseArray
import android.util.SparseIntArray

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread

import com.nhn.android.calendar.db.AppSettings
import com.nhn.android.calendar.db.dao.TodoCalendarDAO
import com.nhn.android.calendar.db.dao.TodoDAO
import com.nhn.android.calendar.db.dao.TodoGroupDAO
import com.nhn.android.calendar.db.model.Todo
import com.nhn.android.calendar.db.model.TodoCalendar
import com.nhn.android.calendar.db.model.TodoGroup
import com.nhn.android.calendar.db.model.Widget
import com.nhn.android.calendar.support.LoginSupport
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeUtils
import com.nhn.android.calendar.support.theme.UiColorSupport
import com.nhn.android.calendar.ui.widget.config.WidgetTodoCompleteFilter
import com.nhn.android.calendar.ui.widget.style.WidgetSkin
import com.nhn.android.calendar.ui.widget.style.WidgetStyle

class TodoListItemLoader(private val context: Context) {

    /**
     * DAOs are created on first use, so a load that stops at the login check never builds them.
     */
    private val todoDAO by lazy { TodoDAO() }

    private val todoCalendarDAO by lazy { TodoCalendarDAO() }

    private val todoGroupDAO by lazy { TodoGroupDAO() }

    /**
     * loadItems does not clear this cache, so group entries persist across loads of the same
     * instance.
     */
    private val groupCache = LongSparseArray<TodoGroup>()
    private val calendarCache = LongSparseArray<TodoCalendar>()
    /**
     * Keyed by categoryColorId. Colors depend on the skin, and clearing per load keeps entries
     * from one widget's skin out of another load.
     */
    private val colorCache = SparseIntArray()

    @WorkerThread
    fun getTodoItems(widget: Widget): List<TodoListItemUiModel> {
        // Today is read once, so every matcher in a load compares against the same date.
        val today = Datetime.today()
        return loadItems(widget, today)
    }

    @VisibleForTesting
    fun loadItems(widget: Widget, today: Datetime): List<TodoListItemUiModel> {
        // These caches are reset before the login check, so even an empty result leaves them
        // cleared.
        calendarCache.clear()
        colorCache.clear()
        if (!LoginSupport.isLoginSaved()) {
            return emptyList()
        }

        // Sort order and completed visibility come from global AppSettings, not from the widget.
        val todoList = todoDAO.findAllByOrder(
            AppSettings.instance.todoSortOrder,
            AppSettings.instance.isTodoCompleteVisible()
        )
        val widgetStyle = widget.toWidgetStyle()
        return if (WidgetTodoCompleteFilter.isFilterOn(widget.todoFilterIds)) {
            val filters = WidgetTodoCompleteFilter.parseFilters(widget.todoFilterIds)
            buildItems(filters, todoList, widgetStyle, today)
        } else {
            todoList.map { todo ->
                val todoCalendar = findCalendar(todo.calendarId)
                val todoGroup = findGroup(todo.todoGroupId)
                TodoListItemUiModel(
                    visibility = 0,
                    todo = todo,
                    widgetStyle = widgetStyle,
                    filter = WidgetTodoCompleteFilter.OFF,
                    categoryName = getGroupName(todoGroup),
                    todoColor = getColor(todoCalendar, widgetStyle.skin),
                )
            }.toList()
        }
    }

    private fun buildItems(
        todoFilters: List<WidgetTodoCompleteFilter>,
        todoList: ArrayList<Todo>,
        widgetStyle: WidgetStyle,
        today: Datetime,
    ): List<TodoListItemUiModel> {
        val items = mutableListOf<TodoListItemUiModel>()
        val sectionChecker = SectionChecker()
        // Only filters whose id is above ALL's id make sections, and sections follow the parsed
        // filter order.
        val noComplete = todoFilters.filter { it.id > WidgetTodoCompleteFilter.ALL.id }
        noComplete.forEach { filter ->
            sectionChecker.reset()

            todoList.forEach { todo ->
                val endDate = todo.end
                val todoCalendar = findCalendar(todo.calendarId)
                val todoGroup = findGroup(todo.todoGroupId)

                if (matchesPast(today, endDate, filter)) {
                    addItem(items, sectionChecker, todo, widgetStyle, filter, todoCalendar, todoGroup)
                }

                if (matchesToday(today, endDate, filter)) {
                    addItem(items, sectionChecker, todo, widgetStyle, filter, todoCalendar, todoGroup)
                }

                if (matchesThisWeek(today, endDate, filter) && !todoFilters.contains(WidgetTodoCompleteFilter.PAST)) {
                    addItem(items, sectionChecker, todo, widgetStyle, filter, todoCalendar, todoGroup)
                }

                if (matchesThisWeekOverdue(today, endDate, filter) && todoFilters.contains(WidgetTodoCompleteFilter.PAST)) {
                    addItem(items, sectionChecker, todo, widgetStyle, filter, todoCalendar, todoGroup)
                }

                if (matchesLater(today, endDate, filter)) {
                    addItem(items, sectionChecker, todo, widgetStyle, filter, todoCalendar, todoGroup)
                }

                if (matchesNoCompleted(endDate, filter)) {
                    addItem(items, sectionChecker, todo, widgetStyle, filter, todoCalendar, todoGroup)
                }
            }
        }
        return items
    }

    fun matchesLater(
        today: Datetime,
        endDate: Datetime?,
        filter: WidgetTodoCompleteFilter,
    ): Boolean {
        val endOfWeek = Datetime.endOfWeekFor(today, AppSettings.instance.weekStart)
        return filter == WidgetTodoCompleteFilter.LATER && endDate?.isAfterMode(endOfWeek, true) == true
    }

    fun matchesNoCompleted(endDate: Datetime?, filter: WidgetTodoCompleteFilter): Boolean {
        return filter == WidgetTodoCompleteFilter.NO_COMPLETED && endDate == null
    }

    fun matchesPast(
        today: Datetime,
        endDate: Datetime?,
        filter: WidgetTodoCompleteFilter,
    ): Boolean {
        // For a null end date, let yields null and == true turns that into false. The same pattern
        // guards the other matchers.
        return filter == WidgetTodoCompleteFilter.PAST && endDate?.let { today.isAfterMode(endDate, true) } == true
    }

    fun matchesThisWeek(
        today: Datetime,
        endDate: Datetime?,
        filter: WidgetTodoCompleteFilter,
    ): Boolean {
        return filter == WidgetTodoCompleteFilter.THIS_WEEK && endDate?.let { isSameWeek(today, it) } == true
    }


    fun matchesThisWeekOverdue(
        today: Datetime,
        endDate: Datetime?,
        filter: WidgetTodoCompleteFilter,
    ): Boolean {
        return filter == WidgetTodoCompleteFilter.THIS_WEEK &&
                endDate != null && isSameWeek(today, endDate) && endDate.isAfterMode(today, true)
    }

    fun matchesToday(
        today: Datetime,
        endDate: Datetime?,
        filter: WidgetTodoCompleteFilter,
    ): Boolean {
        return filter == WidgetTodoCompleteFilter.TODAY && endDate?.let { today.isEqualTo(endDate, true) } == true
    }


    private fun addItem(
        items: MutableList<TodoListItemUiModel>,
        sectionChecker: SectionChecker,
        todo: Todo,
        widgetStyle: WidgetStyle,
        filter: WidgetTodoCompleteFilter,
        todoCalendar: TodoCalendar?,
        todoGroup: TodoGroup?,
    ) {
        // Visibility is decided before the duplicate check: it is 1 only while nothing has been
        // added in the current section.
        val uiModel = TodoListItemUiModel(
            visibility = sectionChecker.added.toVisibilityFlag(),
            todo = todo,
            widgetStyle = widgetStyle,
            filter = filter,
            categoryName = getGroupName(todoGroup),
            todoColor = getColor(todoCalendar, widgetStyle.skin),
        )
        if (!items.contains(uiModel)) {
            items.add(uiModel)
            sectionChecker.added = true
        }
    }

    // 1 marks the first item added to a section, 0 the following ones
    private fun Boolean.toVisibilityFlag(): Int {
        return if (this) 0 else 1
    }

    private fun findCalendar(calendarId: Long): TodoCalendar? {
        return if (calendarCache.indexOfKey(calendarId) >= 0) {
            calendarCache.get(calendarId)
        } else {
            todoCalendarDAO.findById(calendarId).also {
                if (it != null) {
                    calendarCache.append(calendarId, it)
                }
            }
        }
    }

    private fun findGroup(groupId: Long): TodoGroup? {
        return if (groupCache.indexOfKey(groupId) >= 0) {
            groupCache.get(groupId)
        } else {
            // Groups are looked up by server id; as with calendars, a missing group is re-queried
            // each time.
            todoGroupDAO.findByServerId(groupId).also {
                if (it != null) {
                    groupCache.append(groupId, it)
                }
            }
        }
    }

    private fun getColor(todoCalendar: TodoCalendar?, skin: WidgetSkin): Int {
        return if (todoCalendar == null) {
            UiColorSupport.getDefaultColor(
                context, skin
            )
        } else {
            val colorId = todoCalendar.categoryColorId
            if (colorCache.indexOfKey(colorId) >= 0) {
                colorCache.get(colorId)
            } else {
                UiColorSupport.getCategoryColor(context, skin, colorId).also { colorCache.append(colorId, it) }
            }
        }
    }

    private fun getGroupName(todoGroup: TodoGroup?): String {
        // A null group or group name becomes the string "null" through Kotlin's nullable toString.
        return todoGroup?.groupName.toString()
    }

    private fun isSameWeek(oneDateTime: Datetime, anotherDateTime: Datetime): Boolean {
        // Week membership uses the user's chosen week start day.
        return DatetimeUtils.isInWeekStartingAt(oneDateTime, anotherDateTime, AppSettings.instance.weekStart)
    }

    fun getContextValue(): Context {
        return context
    }
}
