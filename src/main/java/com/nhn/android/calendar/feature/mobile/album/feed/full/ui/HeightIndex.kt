/*
 * Lays out a grid of date groups, each a full-width header followed by rows of cells, so that a
 * flat item index and a vertical pixel offset can be converted into each other without measuring.
 * Each group's start offset is summed once at construction from its item count. Both lookups use
 * binary search, so headerUiIndexes must hold each header's flat index in ascending order, aligned
 * with dateIndexes.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.full.ui

import com.nhn.android.calendar.feature.mobile.album.feed.logic.DateIndex

internal class HeightIndex(
    baseRowHeight: Int,
    val firstHeaderHeight: Int,
    val headerHeight: Int,
    val headerSpacing: Int,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    val columnCount: Int,
    val dateIndexes: List<DateIndex>,
    val headerUiIndexes: List<Int>,
) {

    init {
        require(columnCount > 0) { "컬럼의 개수는 1개 이상이어야 합니다." }
        require(dateIndexes.size == headerUiIndexes.size) { "dateIndexes 와 headerUiIndexes 의 사이즈가 동일해야 합니다." }
        require(beforeContentPadding >= 0 && afterContentPadding >= 0) { "contentPadding 은 음수일 수 없습니다." }
    }

    /**
     * A headerSpacing gap follows every cell row, just as one follows every header.
     */
    private val rowHeight: Int = baseRowHeight + headerSpacing

    // i번째 헤더의 높이 (첫 헤더만 firstHeaderHeight, 나머지는 headerHeight)
    private fun headerHeightAt(index: Int): Int = if (index == 0) firstHeaderHeight else headerHeight

    // i번째 헤더 높이 + headerSpacing (itemOffsets 누적 및 contentHeight 계산 공용)
    private fun headerSpan(index: Int): Int = headerHeightAt(index) + headerSpacing

    private fun rowsExtent(index: Int, count: Int): Int {
        // Ceiling division: 7 items in 3 columns give 3 rows.
        val rows = (count + columnCount - 1) / columnCount
        return headerSpan(index) + rows * rowHeight
    }

    val itemOffsets: List<Int> = buildList {
        var y = 0
        dateIndexes.forEachIndexed { index, item ->
            add(y)
            y += rowsExtent(index, item.count) // header + 그 헤더에 속한 셀 rows
        }
    }

    val contentHeight: Int = if (dateIndexes.isEmpty()) {
        0
    } else {
        // Drops the gap added after the last group's final row, since nothing follows it.
        itemOffsets.last() + rowsExtent(itemOffsets.lastIndex, dateIndexes.last().count) - headerSpacing
    }

    // beforePadding + contentHeight + afterPadding
    val totalHeight: Int = if (dateIndexes.isEmpty()) {
        0
    } else {
        beforeContentPadding + contentHeight + afterContentPadding
    }

    fun remainingHeight(consumedHeight: Int): Int = (totalHeight - consumedHeight).coerceAtLeast(0)

    /**
     * 해당 itemIndex에 있는 Item의 위치
     */
    fun offsetOfItem(itemIndex: Int, beforeFrame: Int): Int {
        if (dateIndexes.isEmpty()) {
            return 0
        }

        val foundIndex = headerUiIndexes.binarySearch(itemIndex)
        if (foundIndex >= 0) {
            return beforeFrame + itemOffsets[foundIndex]
        }
        // itemIndex가 속한 날짜 그룹의 index
        val dateGroupIndex = (-foundIndex - 2).coerceAtLeast(0)
        val relativeIndex = itemIndex - headerUiIndexes[dateGroupIndex] - 1 // headerIndex 하나 빼기

        return beforeFrame +
            itemOffsets[dateGroupIndex] +
            headerSpan(dateGroupIndex) +
            (relativeIndex / columnCount) * rowHeight
    }

    fun scrollTargetAt(verticalFrameOffset: Int): ScrollTarget {
        if (dateIndexes.isEmpty()) return ScrollTarget(0, 0)

        // Offsets past the content are clamped onto its last pixel, and negative offsets onto
        // zero.
        val clampedOffset = verticalFrameOffset.coerceIn(0, (contentHeight - 1).coerceAtLeast(0))
        val foundIndex = itemOffsets.binarySearch(clampedOffset)
        val dateGroupIndex = if (foundIndex >= 0) foundIndex else (-foundIndex - 2).coerceAtLeast(0) // 음수면 삽입 위치 바로 앞 그룹
        val headerIndex = headerUiIndexes[dateGroupIndex]
        val delta = clampedOffset - itemOffsets[dateGroupIndex]
        val span = headerSpan(dateGroupIndex)

        if (delta < span) {
            return ScrollTarget(headerIndex, delta)
        }
        val grid = delta - span
        val row = grid / rowHeight
        val offset = grid % rowHeight
        // With 3 columns, rowHeight 100 and span 40, a delta of 250 gives grid 210, row 2 and
        // offset 10, so the target is the header index plus 7.
        return ScrollTarget(headerIndex + 1 + (row * columnCount), offset)
    }
}
