/*
 * Helpers for the month pager's snapping: they measure the viewport along the pager's scroll axis,
 * compute how far a page's start sits from its snap position, and pick one of two candidate
 * offsets by fling direction. The snap layout info provider calls calculateSnapOffsetForPage for
 * each visible page to build a lower and an upper bound, then passes both to clampSnapBounds.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.math.absoluteValue
import kotlin.math.sign

import timber.log.Timber

internal fun calculateSnapOffsetForPage(
    mainAxisSize: Int,
    layoutStartPadding: Int,
    layoutEndPadding: Int,
    pageSize: Int,
    childStartPosition: Int,
    childSize: Int,
    childrenCount: Int,
    snapPosition: SnapPosition,
): Float {
    // The viewport length with both paddings removed, given to SnapPosition as the layout size.
    val leadingSpace = mainAxisSize - layoutStartPadding - layoutEndPadding
    val position =
        snapPosition.position(
            layoutSize = leadingSpace,
            itemSize = pageSize,
            itemIndex = childSize,
            beforeContentPadding = layoutStartPadding,
            afterContentPadding = layoutEndPadding,
            itemCount = childrenCount,
        )
    // A positive result means the page start lies past its snap point and a negative one means it
    // lies before it; for example, a start at 300 px with a snap point at 100 px gives 200.
    return childStartPosition.toFloat() - position
}

internal fun PagerLayoutInfo.getMainAxisSize(): Int {
    return if (orientation == Orientation.Vertical) {
        viewportSize.height
    } else {
        viewportSize.width
    }
}

private val defaultSnapDistance = 400.dp

internal fun getDefaultSnapDistance(): Dp {
    return defaultSnapDistance
}

internal fun clampSnapBounds(
    velocity: Float,
    calculatedLowerBound: Float,
    calculatedUpperBound: Float,
): Float {
    logDebug {
        "Proposed Bounds: Lower=$calculatedLowerBound Upper=$calculatedUpperBound"
    }
    val selectedOffset =
        when {
            // With zero velocity the bound nearer zero wins, and a tie goes to the upper bound;
            // for example, lower -120 and upper 80 gives 80.
            velocity.sign == 0f -> {
                // 작은 쪽을 사용
                if (calculatedUpperBound.absoluteValue <= calculatedLowerBound.absoluteValue) {
                    calculatedUpperBound
                } else {
                    calculatedLowerBound
                }
            }
            velocity.sign == 1f -> {
                // Scrolling Down which means 그 전 주
                calculatedUpperBound
            }
            velocity.sign == -1f -> {
                // Scrolling Up which means 그 다음주
                calculatedLowerBound
            }
            else -> ZERO_OFFSET
        }
    // A bound can still be infinite, as when no page was visible, and such a result becomes zero.
    return if (selectedOffset.isFinite()) selectedOffset else ZERO_OFFSET
}

const val ZERO_OFFSET = 0f

private fun Float.isFinite(): Boolean =
    this != Float.POSITIVE_INFINITY && this != Float.NEGATIVE_INFINITY

private inline fun logDebug(crossinline message: () -> String) {
    Timber.d("MonthSnapLayoutInfoProvider: ${message()}")
}
