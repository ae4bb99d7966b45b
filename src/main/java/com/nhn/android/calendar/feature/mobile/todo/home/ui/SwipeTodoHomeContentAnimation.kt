package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.snapTo
import com.nhn.android.calendar.core.mobile.ui.component.AnchoredDraggableCardState

// Moves the item whose delete button is open to END_TO_MID; every other item goes back to DEFAULT.
private suspend fun animateSwipeTodoHomeContent(
    todoId: Long,
    item: TodoUiModel.Item,
    swipeAnchoredDraggableState: AnchoredDraggableState<AnchoredDraggableCardState>,
) {
    if (todoId == item.todoId) swipeAnchoredDraggableState.animateTo(AnchoredDraggableCardState.END_TO_MID)
    else swipeAnchoredDraggableState.snapTo(AnchoredDraggableCardState.DEFAULT)
}
