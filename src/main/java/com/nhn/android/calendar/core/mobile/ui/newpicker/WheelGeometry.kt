package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.abs

// Index of the item closest to the viewport center, or the first visible one if none is laid out
fun LazyListState.centerIndex(): Int {
    return layoutInfo.centerItem()?.index ?: firstVisibleItemIndex
}

// Visible item whose center lies closest to the viewport center
fun LazyListLayoutInfo.centerItem(): LazyListItemInfo? {
    val center = viewportCenter
    return visibleItemsInfo.minByOrNull { abs(it.itemCenter - center) }
}

// Offset of the center item's center from the viewport center
fun LazyListState.centerOffset(): Int {
    val layoutInfo = layoutInfo
    val centerItem = layoutInfo.centerItem()
    return ((centerItem?.itemCenter ?: 0) - layoutInfo.viewportCenter).toInt()
}

// Distance of the item's center from the viewport center, in units of half the viewport depth
fun LazyListLayoutInfo.offsetFraction(index: Int): Float {
    // For example, a 0..400 viewport gives halfDepth 200. An item centered at 300 then yields 0.5.
    // Items that are not visible return 0, as if centered.
    val halfDepth = (viewportEndOffset - viewportStartOffset) / 2
    val item = visibleItemsInfo.find { it.index == index } ?: return 0f
    return (item.itemCenter - viewportCenter) / halfDepth
}

fun LazyListState.dragDistance(start: WheelDragStart?): Int {
    // A null start means no drag is in progress.
    start ?: return 0
    return centerOffset() - start.startOffset
}

val LazyListItemInfo.itemCenter: Int
    get() = offset + size / 2

val LazyListLayoutInfo.viewportCenter: Float
    get() = (viewportSize.height / 2f) + viewportStartOffset

// Offset from the viewport center to the item right after or before the center item
fun LazyListState.neighborOffset(isNext: Boolean): Int {
    val layoutInfo = layoutInfo
    val centerItem = layoutInfo.centerItem() ?: return 0
    val neighborIndex = if (isNext) centerItem.index + 1 else centerItem.index - 1
    val neighborItem = layoutInfo.visibleItemsInfo.find { it.index == neighborIndex }
        ?: return 0

    // Returns 0 when the neighbor is not laid out, including past either end of the list.
    return (neighborItem.itemCenter - layoutInfo.viewportCenter).toInt()
}
