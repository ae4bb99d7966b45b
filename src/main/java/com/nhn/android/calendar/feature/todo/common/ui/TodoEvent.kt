package com.nhn.android.calendar.feature.todo.common.ui

/**
 * Event-bus events about todos.
 */
sealed class TodoEvent {
    /**
     * A todo's completion changed; [isDone] is its state after the change.
     */
    data class TodoCheckChanged(val todoId: Long, val isDone: Boolean) : TodoEvent()
}
