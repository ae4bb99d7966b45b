/*
 * Tracks a single drag on the diary list. On a drag Start it stores the first visible item index,
 * that item's scroll offset and the Start interaction. When a Cancel or Stop for that same Start
 * arrives, it passes the stored start position and the current position to trackScrollEvent.
 * Interactions that are not drags are ignored.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.ui

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

private suspend fun emit(
    dragInteraction: Interaction,
    listState: LazyListState,
    firstIndex: MutableState<Int>,
    lastIndex: MutableState<Int>,
    dragStart: MutableState<DragInteraction.Start>,
) {
    if (dragInteraction !is DragInteraction) return
    // The position is read on every drag event, so at Cancel or Stop it is the position where the
    // drag ended.
    val lastVisibleItemIndex = listState.firstVisibleItemIndex
    val lastVisibleScrollOffset = listState.firstVisibleItemScrollOffset

    if (dragInteraction is DragInteraction.Start) {
        firstIndex.writeFirstIndex(lastVisibleItemIndex)
        lastIndex.writeLastIndex(lastVisibleScrollOffset)
        dragStart.writeDragStart(dragInteraction)
    }

    // Each new Start replaces the stored one, so only the end of the most recent drag is reported.
    if ((dragInteraction is DragInteraction.Cancel && dragInteraction.start == dragStart.readDragStart()) ||
        (dragInteraction is DragInteraction.Stop && dragInteraction.start == dragStart.readDragStart())
    ) {
        trackScrollEvent(
            firstIndex.readFirstIndex(),
            lastIndex.readLastIndex(),
            lastVisibleItemIndex,
            lastVisibleScrollOffset,
        )
    }
}
