/*
 * Tracks a vertical drag of one item in a lazy list and turns it into index swaps and
 * auto-scrolling. onDragStart picks the visible item under the touch and records its pixel bounds.
 * onDrag adds to the drag offset and calls swapItemsIfNeeded, which reports swaps through onSwap
 * and moves the target index along. A coroutine started at construction watches the offset and
 * scrolls the list every 16 ms while the dragged bounds pass a viewport edge. reset clears offset,
 * target and bounds between drags.
 */
package com.nhn.android.calendar.core.mobile.ui.draganddrop

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.abs

class DragAndDropState (
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val onSwap: (from: Int, to: Int) -> Unit,
) {

    private val MAX_SCROLL_SPEED: Float = 100f
    /**
     * Milliseconds spent in the current auto-scroll, capped at scrollDuration; zero means no
     * auto-scroll is running.
     */
    private var elapsedScrollTime: Long = 0
    private val interpolator = FastOutLinearInInterpolator()
    private val scrollDuration: Long = 3000L

    private val dragOffset = mutableFloatStateOf(0f)
    private val dragBounds = mutableStateOf<Pair<Int, Int>?>(null)
    private val targetIndex = mutableStateOf<Int?>(null)

    init {
        observeOverScroll()
    }

    fun onDrag(offset: Offset) {
        // Falls back to the first visible item's size once the dragged item is out of layout; with
        // an empty list the step is always applied.
        val itemSize = findDraggedItem()?.size
            ?: listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size
        // A step is refused once the overscroll would reach half an item, e.g. with a 120 px item,
        // 59 px of overscroll passes and 60 px does not.
        val should =
            itemSize == null || abs(computeOverscroll(getDragOffset() + offset.y)) < itemSize / 2

        if (should.not()) return

        setDragOffset(getDragOffset() + offset.y)
        swapItemsIfNeeded()
    }

    fun onDragStart(offset: Offset) {
        listState.layoutInfo.visibleItemsInfo.find { itemInfo ->
            itemInfo.containsOffset(offset)
        }?.let { item ->
            setTargetIndex(item.index)
            // The bounds stay fixed at the drag-start position, and dragOffset is always added to
            // them.
            setDragBounds(item.offset to item.getItemEndOffset())
        }
    }

    fun reset() {
        setDragOffset(0f)
        setTargetIndex(null)
        setDragBounds(null)
    }

    private fun setDragOffset(y: Float) {
        dragOffset.value = y
    }

    fun setTargetIndex(targetIndex: Int?) {
        this.targetIndex.value = targetIndex
    }

    private fun setDragBounds(dragBounds: Pair<Int, Int>?) {
        this.dragBounds.value = dragBounds
    }

    private fun getDragOffset(): Float {
        return dragOffset.value
    }

    fun getTargetIndex(): Int? {
        return targetIndex.value
    }

    /**
     * 드래그 아이템의 위치를 변경한다.
     * onSwap은 코루틴으로 실행한다.
     */
    private fun swapItemsIfNeeded() {
        getDragBounds()?.let { (topEdge, bottomEdge) ->
            val currentDragTop = topEdge + getDragOffset()
            val currentDragBottom = bottomEdge + getDragOffset()

            findDraggedItem()?.let { currentItem ->
                listState.layoutInfo.visibleItemsInfo
                    .asSequence()
                    .filter { item ->
                        item.getItemEndOffset() >= currentDragTop &&
                                item.offset <= currentDragBottom &&
                                currentItem.index != item.index
                    }
                    .find { item ->
                        val delta = currentDragTop - currentItem.offset
                        // The direction comes from the dragged top versus the item's current
                        // layout offset. Moving down swaps once the dragged bottom passes a later
                        // item's end, e.g. bottom 350 against an item spanning 200..300. Moving up
                        // swaps once the top passes an earlier item's start, or half an item
                        // further while auto-scrolling.
                        when {
                            delta > 0 -> currentDragBottom > item.getItemEndOffset() && item.index > currentItem.index
                            else -> currentDragTop < item.offset - (if (isAutoScrolling()) item.size / 2 else 0) && item.index < currentItem.index
                        }
                    }?.also { item ->
                        scope.launch {
                            // onSwap runs later in its own coroutine, while the target index moves
                            // to the new index at once.
                            onSwap(currentItem.index, item.index)
                        }
                        setTargetIndex(item.index)
                    }
            }
        }
    }

    private fun isAutoScrolling(): Boolean = elapsedScrollTime != 0L

    private fun observeOverScroll() = scope.launch {
        // Only changes between in-bounds and overscrolled reach the collector, and collectLatest
        // cancels the scroll loop when the drag comes back inside.
        snapshotFlow { getDragOffset() }
            .map { computeOverscroll(it) != 0f }
            .distinctUntilChanged()
            .collectLatest { scrolling ->
                if (scrolling.not()) {
                    elapsedScrollTime = 0
                    return@collectLatest
                }

                // Negative offset means scrolling up; the direction holds for the whole overscroll
                // episode.
                val scrollOffset = getDragOffset() < 0

                while (true) {
                    // Scrolling stops when the first or last visible item has a different content
                    // type from the dragged one.
                    if (scrollOffset && findDraggedItem() != null && isDraggedItemFirstType()) {
                        elapsedScrollTime = 0
                        return@collectLatest
                    }

                    if (scrollOffset.not() && isDraggedItemLastType()) {
                        elapsedScrollTime = 0
                        return@collectLatest
                    }

                    // Each tick scrolls in its own coroutine, so scrollBy does not hold up the 16
                    // ms timer.
                    scope.launch {
                        val fraction = elapsedScrollTime.toFloat() / scrollDuration.toFloat()
                        // Speed grows from 0 at the start to MAX_SCROLL_SPEED pixels per tick
                        // after 3000 ms along the interpolator's curve.
                        val scrollSpeed = interpolator.getInterpolation(fraction) * MAX_SCROLL_SPEED
                        if (scrollOffset) listState.scrollBy(-scrollSpeed)
                        else listState.scrollBy(scrollSpeed)

                        swapItemsIfNeeded()
                    }

                    delay(16L)
                    elapsedScrollTime = (elapsedScrollTime + 16).coerceAtMost(scrollDuration)
                }
            }
    }

    private fun isDraggedItemFirstType(): Boolean {
        return findDraggedItem()?.contentType != listState.layoutInfo.visibleItemsInfo.firstOrNull()?.contentType
    }

    private fun isDraggedItemLastType(): Boolean {
        return findDraggedItem()?.contentType != listState.layoutInfo.visibleItemsInfo.lastOrNull()?.contentType
    }

    private fun computeOverscroll(offset: Float): Float {
        // Returns how far the shifted bounds pass a viewport edge, positive past the end and
        // negative before the start, else 0. Example: bounds (800, 900), offset 150 and viewport
        // end 1000 give 50.
        val (start, end) = getDragBounds() ?: return 0.0f
        val startScrollOffset = (start + offset)
        val endScrollOffset = (end + offset)

        return when {
            offset > 0f -> (endScrollOffset - listState.layoutInfo.viewportEndOffset).takeIf { it > 0f }
            offset < 0f -> (startScrollOffset - listState.layoutInfo.viewportStartOffset).takeIf { it < 0f }
            else -> null
        } ?: 0f
    }

    private fun getDragBounds(): Pair<Int, Int>? {
        return dragBounds.value
    }

    private fun findDraggedItem(): LazyListItemInfo? {
        return getTargetIndex()?.let { targetIndex ->
            listState.findItemByIndex(targetIndex)
        }
    }

    fun getListState(): LazyListState {
        return listState
    }

    fun getDragOffsetRelative(): Float {
        // Translation from the item's current layout slot, e.g. start 400 plus offset 100 minus a
        // new slot at 300 gives 200.
        return findDraggedItem()?.run {
            (getDragBounds()?.first ?: 0) + getDragOffset() - offset
        } ?: 0f
    }

}

private fun LazyListItemInfo.getItemEndOffset(): Int = offset + size

/**
 * Searches visible items only, so an item scrolled out of view gives null.
 */
private fun LazyListState.findItemByIndex(index: Int): LazyListItemInfo? =
    layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
