package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.todo.TodoCompleteType
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.core.model.todo.resolveColor

/**
 * Only DONE counts as completed and only REPEAT counts as repeating. Every other value maps to
 * false.
 */
internal fun TodoDomainModel.toTodoUiModel(): TodoUiModel {
    return TodoUiModel.Item(
        todoId = todoId,
        todoContent = todoContent,
        isCompleted = completeType == TodoCompleteType.DONE,
        importantType = importantType,
        isRepeat = repeatCompositionType == RepeatCompositionType.REPEAT,
        dueDate = endDate,
        colorId = resolveColor(),
    )
}
