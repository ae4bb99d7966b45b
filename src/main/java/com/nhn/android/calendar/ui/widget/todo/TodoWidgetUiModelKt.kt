package com.nhn.android.calendar.ui.widget.todo

import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.db.ext.toLocalDate

fun WidgetTodoCompleteFilter.toSection() = createSection(this)

private fun createSection(completeFilter: WidgetTodoCompleteFilter) = TodoWidgetSection(
    id = completeFilter.id,
    stringResId = completeFilter.nameResId,
)

/**
 * Section fields stay at their defaults here, and null content becomes an empty string.
 */
fun Todo.toUiModel() = TodoWidgetUiModel(
    todoId = this.todoId,
    isComplete = isDone,
    content = todoContent.orEmpty(),
    importantType = importantType,
    dueDate = this.toLocalDate(),
)

/**
 * Reads sectionId, not isComplete, so this holds only for a row that was given the done section's
 * header.
 */
fun TodoWidgetUiModel.isDone(): Boolean = sectionId == TodoWidgetUiModel.DONE_SECTION_ID
fun TodoWidgetUiModel.hasSection(): Boolean = sectionId != TodoWidgetUiModel.NO_SECTION_ID
fun TodoWidgetUiModel.hasNoSection(): Boolean = sectionId == TodoWidgetUiModel.NO_SECTION_ID
