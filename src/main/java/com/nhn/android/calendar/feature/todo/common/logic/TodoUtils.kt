package com.nhn.android.calendar.feature.todo.common.logic

import android.content.Context
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.feature.todo.common.ui.TodoEvent
import com.nhn.android.calendar.legacy.database.bo.TodoBO
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.ui.widget.WidgetNdsSender
import dagger.hilt.EntryPoints

/**
 * Todo Item에 대한 상태 변경 등 공통적인 로직이 필요할 때 쓰이는 객체.
 */
object TodoUtils {
    private val todoBoLazy: Lazy<TodoBO> = lazy {
        TodoBO()
    }

    private fun getTodoBO(): TodoBO {
        return todoBoLazy.value
    }

    private fun entryPoint(): TodoUtilsEntryPoint {
        // Resolved from the application context on every call, so these static entry points need
        // no injection of their own.
        return EntryPoints.get(ContextLocator.getApplicationContext(), TodoUtilsEntryPoint::class.java)
    }

    @JvmStatic
    fun getPrefixTodoGroupName(context: Context?, todoGroup: TodoGroup): String {
        // A null context and a null or empty group name both give an empty string.
        context ?: return ""
        if (todoGroup.name.isNullOrEmpty()) return ""
        val name = StringBuilder(todoGroup.name)
        // A group with server id 0 gets the default-menu label and a space in front, so "Work"
        // becomes "<label> Work".
        if (todoGroup.serverId == 0L) {
            name.insert(0, context.getString(R.string.gnb_default_menu) + " ")
        }
        return name.toString()
    }

    @JvmStatic
    fun updateNextImportant(todoId: Long) {
        // An unknown id makes the call do nothing: nothing is written, synced or posted.
        val todo = getTodoBO().getTodo(todoId)
        if (todo != null) {
            val importantType: TodoImportantType = todo.importantType.next()
            getTodoBO().updateImportant(todo, importantType)
            // The copy is updated after the storage write so the sync below sends the new
            // importance.
            todo.importantType = importantType
            todo.dirty = true
            getTodoBO().getTodoCount(todo)
            entryPoint().todoSyncManager().updateSync(null, todo, SyncType.PARTIAL)
        }
    }

    @JvmStatic
    fun toggleCompleted(todoId: Long) {
        val todo = getTodoBO().getTodo(todoId)
        if (todo != null) {
            // The flipped value is what gets stored and what the event carries.
            todo.toggleDone()
            getTodoBO().updateCompleteType(todo)
            todo.dirty = true
            getTodoBO().getTodoCount(todo)
            entryPoint().todoSyncManager().updateSync(null, todo, SyncType.PARTIAL)
            EventBusProvider.post(TodoEvent.TodoCheckChanged(todo.todoId, todo.isDone))
        }
    }

    /**
     * Same steps as toggleCompleted, except the widget check event is sent first.
     */
    fun toggleCompletedForWidget(todoId: Long, widgetType: WidgetType) {
        val todo = getTodoBO().getTodo(todoId)
        if (todo != null) {
            // the widget event is sent with the state before toggling
            sendWidgetUpdate(todo, widgetType)
            todo.toggleDone()
            getTodoBO().updateCompleteType(todo)
            todo.dirty = true
            getTodoBO().getTodoCount(todo)
            entryPoint().todoSyncManager().updateSync(null, todo, SyncType.PARTIAL)
            EventBusProvider.post(TodoEvent.TodoCheckChanged(todo.todoId, todo.isDone))
        }
    }

    private fun sendWidgetUpdate(todo: Todo, appWidgetType: WidgetType) {
        WidgetNdsSender.sendTodoCheckEvent(todo, appWidgetType)
    }
}
