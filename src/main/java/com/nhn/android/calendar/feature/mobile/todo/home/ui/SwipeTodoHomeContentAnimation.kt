package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.n
import androidx.compose.foundation.gestures.v
import com.nhn.android.calendar.core.mobile.ui.component.AnchoredDraggableCardState

// Moves the item whose delete button is open to END_TO_MID; every other item goes back to DEFAULT.
private suspend fun animateSwipeTodoHomeContent(
    todoId: Long,
    item: TodoUiModel.Item,
    swipeAnchoredDraggableState: AnchoredDraggableState<AnchoredDraggableCardState>,
) {
    if (todoId == item.todoId) swipeAnchoredDraggableState.v(AnchoredDraggableCardState.END_TO_MID)
    else swipeAnchoredDraggableState.n(AnchoredDraggableCardState.DEFAULT)
}
