package com.nhn.android.calendar.ui.widget.todo

import androidx.annotation.ColorInt
import com.nhn.android.calendar.db.model.Todo
import com.nhn.android.calendar.ui.widget.config.WidgetTodoCompleteFilter
import com.nhn.android.calendar.ui.widget.style.WidgetStyle

data class TodoListItemUiModel(
    val type: Int,
    val item: Todo,
    val style: WidgetStyle,
    val filter: WidgetTodoCompleteFilter,
    val todoCalendarName: String,
    @ColorInt val componentColor: Int,
) {
    val isFilterType: Boolean
        get() = type == TYPE_FILTER

    val filterName: String
        get() {
            // Only filter rows carry a name; other rows give an empty string.
            return if (isFilterType) {
                filter.name
            } else {
                ""
            }
        }

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_FILTER = 1
    }

    override fun equals(other: Any?): Boolean {
        return if (other is TodoListItemUiModel) {
            other.item.todoId == item.todoId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return item.todoId.hashCode()
    }
}
