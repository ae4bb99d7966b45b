/*
 * Keeps the state of one picker wheel on top of a LazyListState, and hands all ScrollableState
 * calls to that list. In loop mode the list has 100000 virtual rows and starts near their middle.
 * normalizeIndex maps rows back to items using wrapOffset and the remainder by itemCount.
 * updateItemCount shifts wrapOffset instead of scrolling. The scroll methods turn an item index
 * into a row through resolveScrollTarget.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.annotation.IntRange
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@Stable
class WheelPickerState(
    @IntRange(1) itemCount: Int,
    initialIndex: Int = 0,
    val infiniteLoop: Boolean = true,
) : ScrollableState {

    /**
     * Runs before the property initializers below, so a bad count fails before listState divides
     * by it.
     */
    init {
        checkItemCount(itemCount)
    }

    private val itemCountState: MutableIntState = mutableIntStateOf(value = itemCount)
    private val wrapOffsetState: MutableIntState = mutableIntStateOf(value = 0)
    /**
     * derivedStateOf evaluates only when read, so it can use listState even though listState is
     * declared below.
     */
    private val currentIndexState: State<Int> = derivedStateOf {
        normalizeIndex(
            index = listState.centerIndex()
        )
    }

    val listState: LazyListState = LazyListState(
        firstVisibleItemIndex = when (infiniteLoop) {
            true -> {
                // With 12 items, 100000 / 12 = 8333 and half of that is 4166, so the start row is
                // 49992 + initialIndex. 49992 is a multiple of 12, so normalizeIndex maps the
                // start row back to initialIndex while wrapOffset is 0.
                val itemsPerPage = (100000 / itemCount)
                val itemsOffset = itemCount * (itemsPerPage / 2)
                itemsOffset + initialIndex
            }

            else -> initialIndex
        },
        firstVisibleItemScrollOffset = 0
    )

    private val wrapOffset: Int
        inline get() = wrapOffsetState.intValue

    val itemCount: Int
        get() = itemCountState.intValue

    val currentIndex: Int
        get() = currentIndexState.value

    val virtualItemCount: Int
        get() = if (infiniteLoop) 100000 else itemCount

    private fun setWrapOffset(offset: Int) {
        wrapOffsetState.intValue = offset
    }

    private fun setItemCount(count: Int) {
        itemCountState.intValue = count
    }

    private fun checkItemCount(count: Int) {
        require(count > 0) { "The picker should have at least one item." }
        // Below 33333 items, 100000 / count is at least 3, so the loop start sits at least one
        // full cycle above row 0.
        require(count < 33333) {
            "The picker should have less than 33333 items"
        }
    }

    /**
     * In loop mode it measures the wrapped distance from the centered item in each direction and
     * returns the nearer row, moving back by forwardDiff on a tie. Otherwise the index is returned
     * unchanged.
     */
    private fun resolveScrollTarget(index: Int): Int {
        if (!infiniteLoop) return index
        val firstVisibleIndex = listState.centerIndex()
        val  currentItem = normalizeIndex(firstVisibleIndex)
        val forwardDiff = wrapIndex(currentItem - index, itemCount)
        val backwardDiff = wrapIndex(index - currentItem, itemCount)
        return firstVisibleIndex + if (forwardDiff <= backwardDiff) -forwardDiff else backwardDiff
    }

    fun updateItemCount(count: Int) {
        checkItemCount(count)
        if (itemCount == count) return
        // Chooses a wrapOffset so that, under the new count, the centered row still maps to the
        // centered item, clamped to count - 1.
        if (infiniteLoop) {
            val firstVisibleIndex = listState.centerIndex()
            val currentItem = normalizeIndex(firstVisibleIndex).coerceAtMost(count - 1)
            setWrapOffset(wrapIndex(currentItem - firstVisibleIndex, count))
        }
        setItemCount(count)
    }

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        listState.scroll(scrollPriority, block)

    override fun dispatchRawDelta(delta: Float): Float = listState.dispatchRawDelta(delta)

    override val canScrollForward: Boolean
        get() = listState.canScrollForward

    override val canScrollBackward: Boolean
        get() = listState.canScrollBackward

    override val isScrollInProgress: Boolean
        get() = listState.isScrollInProgress

    suspend fun scrollToItem(index: Int) {
        listState.animateScrollToItem(resolveScrollTarget(index))
    }

    /**
     * 애니메이션 없이 [resolveScrollTarget] 계산 후 직접 이동합니다.
     */
    suspend fun forceScrollToItem(index: Int) {
        val target = resolveScrollTarget(index)
        val visibleItems = listState.layoutInfo.visibleItemsInfo

        // Before the first layout there is no item size to measure, so the row is set directly.
        if (visibleItems.isEmpty()) {
            listState.scrollToItem(target)
            return
        }

        // PreventUserInput stops drags from interrupting the shift, and the 50 ms delay holds that
        // priority briefly after scrollBy.
        scroll(MutatePriority.PreventUserInput) {
            val layoutInfo = listState.layoutInfo
            val viewportCenter = layoutInfo.viewportCenter
            val targetItem = layoutInfo.visibleItemsInfo.find { it.index == target }

            val offset = if (targetItem != null) {
                targetItem.itemCenter - viewportCenter
            } else {
                // Off-screen targets are reached by counting rows from the centered item. A
                // centered item 10 px past the viewport center, a target 3 rows ahead and 40 px
                // rows give 10 + 3 * 40 = 130 px. If there is no centered item, nothing scrolls.
                val centerItem = layoutInfo.centerItem() ?: return@scroll
                (centerItem.itemCenter - viewportCenter) + (target - centerItem.index) * centerItem.size
            }

            scrollBy(offset)
            delay(50.milliseconds)
        }
    }

    suspend fun jumpToItem(index: Int) {
        listState.scrollToItem(resolveScrollTarget(index))
    }

    /**
     * Without looping, out-of-range indices snap to the first or last item.
     */
    fun normalizeIndex(index: Int): Int {
        return when (infiniteLoop) {
            true -> (index + wrapOffset) % itemCount
            else -> index.coerceIn(0, itemCount - 1)
        }
    }
}
