package com.nhn.android.calendar.ui.todo

import com.nhn.android.calendar.db.bo.TodoBO
import com.nhn.android.calendar.db.model.Todo
import com.nhn.android.calendar.model.type.TodoImportantType
import com.nhn.android.calendar.support.event.EventBusProvider
import com.nhn.android.calendar.sync.SyncType
import com.nhn.android.calendar.ui.widget.WidgetNdsSender
import com.nhn.android.calendar.ui.widget.WidgetType

object TodoUtils {
    /**
     * Built on first use and then shared by every call on this object.
     */
    private val todoBO: TodoBO by lazy {
        TodoBO()
    }

    private fun notifyWidget(todo: Todo, widgetType: WidgetType) {
        WidgetNdsSender.setCompleteTodo(todo, widgetType)
    }

    /**
     * 일정 수정
     */
    @JvmStatic
    fun refreshTodo(id: Long) {
        val todo: Todo = todoBO.getTodo(id)
        todo.toggleComplete()
        todoBO.refreshCompleteType(todo)
        todoBO.updateTodo(null, todo, SyncType.PARTIAL)
        EventBusProvider.post(TodoEvent.RefreshQuickWriteButton())
    }

    /**
     * 일정 중요도 변경
     */
    @JvmStatic
    fun cycleImportantType(id: Long) {
        val todo: Todo = todoBO.getTodo(id)
        val nextType: TodoImportantType = todo.importantType.next()
        todoBO.updateImportantType(todo, nextType)
        todo.importantType = nextType
        todoBO.updateTodo(null, todo, SyncType.PARTIAL)
    }

    /**
     * 위젯에서 일정 완료
     */
    fun completeTodoFromWidget(id: Long, widgetType: WidgetType) {
        val todo: Todo = todoBO.getTodo(id)
        notifyWidget(todo, widgetType)
        todo.toggleComplete()
        todoBO.refreshCompleteType(todo)
        todoBO.updateTodo(null, todo, SyncType.PARTIAL)
        EventBusProvider.post(TodoEvent.RefreshQuickWriteButton())
    }
}
