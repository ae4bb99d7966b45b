/*
 * Lets a lazy list item be dragged. DraggableItem reads the dragged index and offset from a
 * DragAndDropState, lifts that item and shifts it by the offset, while the other items animate
 * into new slots. The helpers below compare a pointer's y position against an item's on-screen
 * span.
 */
package com.nhn.android.calendar.core.mobile.ui.draganddrop

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

@Composable
fun rememberDragAndDropState(
    dragAndDropState: DragAndDropItemState,
    lazyListState: LazyListState,
    onSwap: (Int, Int) -> Unit,
): DragAndDropState {
    val scope = rememberCoroutineScope()
    // The item state is only used as a key so the drag state is recreated when it changes.
    return remember(lazyListState, dragAndDropState) {
        DragAndDropState(lazyListState, scope, onSwap)
    }
}

@Composable
@ExperimentalFoundationApi
fun LazyItemScope.DraggableItem(
    state: DragAndDropState?,
    index: Int,
    modifier: Modifier,
    content: @Composable ColumnScope.(Boolean) -> Unit,
) {
    // With no state, content is drawn plainly with false and the function returns early.
    val drag = state ?: run {
        Column(modifier = modifier) { content(false) }
        return
    }

    val dragOffset = drag.getDragOffsetRelative()
    val dragging = index == drag.getTargetIndex()

    // zIndex 1 draws the dragged item over its neighbours, and translationY moves only its
    // drawing, not its layout slot.
    val placementModifier = if (dragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationY = dragOffset
            }
    } else {
        Modifier.animateItem(
            fadeInSpec = tween(easing = LinearOutSlowInEasing),
        )
    }

    Column(modifier = modifier.then(placementModifier)) {
        content(dragging)
    }
}

internal fun LazyListItemInfo.containsOffset(offset: Offset): Boolean {
    val position = offset.y.toInt()
    // Both ends are inclusive, so offset 100 and size 50 match y from 100 to 150, and a shared
    // boundary matches two items.
    return position in this.offset..offsetEnd
}

private val LazyListItemInfo.offsetEnd: Int
    get() = offset + size

/**
 * Only visible items are searched, so an index scrolled out of view gives null.
 */
private fun LazyListState.getVisibleItemInfoFor(absoluteIndex: Int): LazyListItemInfo? =
    layoutInfo.visibleItemsInfo.firstOrNull { it.index == absoluteIndex }
