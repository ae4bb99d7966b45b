/*
 * Tracks a snapping vertical lazy list so a picker can tell which row sits nearest the viewport
 * centre and how far any row is from that centre. The closest row is kept in derived state,
 * recomputed when the list's layout info changes, and exposed as centerItem. centerOffsetOf
 * measures a row's offset from the centred position exactly when the row is visible and estimates
 * it from the average row size otherwise. getScrollProgress turns that offset into a value from 0
 * to 1, and rememberSnapLazyListState builds and remembers one instance per list state, fling
 * behaviour and scope.
 */
package com.nhn.android.calendar.core.mobile.ui.picker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

@Stable
class SnapLazyListState(
    val lazyListState: LazyListState,
    val snapFlingBehavior: FlingBehavior,
    val coroutineScope: CoroutineScope
) {

    /**
     * derivedStateOf recomputes the closest row whenever the layout info read inside it changes,
     * so centerItem follows scrolling without manual updates.
     */
    private val centerItemState: State<LazyListItemInfo?> = derivedStateOf {
        findClosestItemToCenter()
    }

    val centerItem: LazyListItemInfo?
        get() = centerItemState.value

    val canScrollForward: Boolean
        get() = lazyListState.canScrollForward

    private val layoutInfo: LazyListLayoutInfo
        get() = lazyListState.layoutInfo

    private val visibleItems: List<LazyListItemInfo>
        get() = layoutInfo.visibleItemsInfo

    /**
     * The viewport length minus both content paddings, which is the length centerOffsetOf centres
     * rows within.
     */
    private val viewportSize: Int
        get() = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding

    private fun distanceFromCenter(
        info: LazyListLayoutInfo,
        item: LazyListItemInfo,
        function: (containerDimension: Float, childDimension: Float) -> Float = halfDifferenceFunction
    ): Float {
        // Uses the viewport height, so centring is measured along a vertical list; for example, a
        // 300 px container and a 60 px row give a centred offset of 120, and a row at offset 150
        // is 30 past centre.
        val containerSize = info.viewportSize.height - info.beforeContentPadding - info.afterContentPadding
        val desiredDistance = function(containerSize.toFloat(), item.size.toFloat())
        return item.offset.toFloat() - desiredDistance
    }

    private fun itemSpacing(): Int {
        // With fewer than two visible rows there is no gap to measure, so spacing counts as 0;
        // otherwise the gap between the first two rows stands for all rows.
        if (visibleItems.size < 2) return 0

        val firstItem = visibleItems[0]
        val secondItem = visibleItems[1]
        return secondItem.offset - (firstItem.offset + firstItem.size)
    }

    private fun centerOffsetOf(index: Int): Int {
        val item = visibleItems.firstOrNull { it.index == index }
        if (item != null) {
            // A visible row is measured exactly: a viewport of 300 and a row of 60 give a centred
            // offset of 120, so a row at 180 returns -60.
            val startPadding = (viewportSize - item.size) / 2
            return -(item.offset - startPadding)
        }

        // With no centre row there is nothing to measure from, so the offset is reported as 0.
        val centerItem = centerItem ?: return 0
        val currentCenterOffset = centerItem.offset
        val distanceFromCenter = index - centerItem.index
        val averageItemSize = averageItemSize()
        // An off-screen row is estimated by counting rows from the centre row, multiplying by the
        // average row size, and then adding the centre row's own offset from its centred position.
        val targetItemOffsetFromCenter = distanceFromCenter * averageItemSize

        return targetItemOffsetFromCenter.roundToInt() + currentCenterOffset - ((viewportSize - centerItem.size) / 2)
    }

    private fun averageItemSize(): Float {
        val lazyListItems = visibleItems
        // -1 signals that no size could be measured, either because the list is empty or because
        // the rows have zero total span.
        if (lazyListItems.isEmpty()) return -1f

        val firstItem = lazyListItems.minByOrNull { it.offset } ?: return -1f
        val lastItem = lazyListItems.maxByOrNull { it.offset + it.size } ?: return -1f
        val minOffset = minOf(firstItem.offset, lastItem.offset)

        val itemsSize = maxOf(firstItem.offset + firstItem.size, lastItem.offset + lastItem.size) - minOffset
        // Adds one spacing so that each row carries its gap: three 60 px rows at offsets 0, 70 and
        // 140 span 200, plus 10 gives 210, and dividing by 3 gives 70.
        return if (itemsSize == 0) -1f else (itemsSize + itemSpacing()).toFloat() / lazyListItems.size
    }

    private fun findClosestItemToCenter(): LazyListItemInfo? =
        visibleItems.maxByOrNull { -abs(distanceFromCenter(layoutInfo, it)) }

    fun animateScrollToItem(index: Int) {
        // Runs in the supplied scope, so the call returns at once and the scroll happens later.
        coroutineScope.launch {
            lazyListState.scrollToItem(index)
        }
    }

    fun getScrollProgress(index: Int, divisor: Int): Float {
        val scrollProgress = abs(centerOffsetOf(index))
        // Unlike viewportSize, the pivot uses the full viewport height without removing the
        // paddings.
        val pivot: Float = layoutInfo.viewportSize.height.toFloat() / divisor
        // For example, a height of 300 and a divisor of 3 give a pivot of 100, so a row 50 px off
        // centre gives 0.5 and one 150 px off gives 1.
        return if (scrollProgress in 0..pivot.toInt()) {
            scrollProgress / pivot
        } else {
            1f
        }
    }

}

private fun halfDifference(from: Float, to: Float): Float = (from / 2) - (to / 2)

/** Distance that centers a child of the second size in a container of the first size. */
internal val halfDifferenceFunction: (Float, Float) -> Float = ::halfDifference

@Composable
fun rememberSnapLazyListState(
    initialFirstVisibleItemIndex: Int,
    lazyListState: LazyListState = rememberLazyListState(initialFirstVisibleItemIndex),
    flingBehavior: FlingBehavior = rememberSnapFlingBehavior(lazyListState),
    scope: CoroutineScope = rememberCoroutineScope(),
): SnapLazyListState = remember(lazyListState, flingBehavior, scope) {
    SnapLazyListState(lazyListState, flingBehavior, scope)
}
