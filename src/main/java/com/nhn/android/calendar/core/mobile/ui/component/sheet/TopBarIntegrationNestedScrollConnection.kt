/*
 * Routes nested scrolling from the sheet's content to its swipeable state, using only the vertical
 * axis. Upward drags reach the sheet before the child scrolls, and downward drags reach it with
 * whatever the child leaves. Flings follow the same split. The swipe direction flags decide
 * whether the sheet moves, except near the Collapsed anchor.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class TopBarIntegrationNestedScrollConnection(
    private val state: TopBarIntegrationBottomSheetState,
    private val direction: TopBarIntegrationBottomSheetSwipeDirection,
) : NestedScrollConnection {

    /**
     * Scroll callbacks consume only y, so horizontal scroll passes through untouched.
     */
    private val Offset.verticalComponent: Float
        get() = this.y

    private fun Float.toVerticalOffset(): Offset {
        return Offset(0F, this)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.verticalComponent
        // A negative delta is an upward drag, and only Drag sources are handled here.
        return if (delta < 0 && source == NestedScrollSource.Drag) {
            val offset = state.offset.value

            // Collapsed 상태에서는 드래그 후 위치를 Collapsed 앵커와 비교해 처리 여부를 정한다
            val currentState = state.currentValue
            // Anchors map offset to value, so the key is the Collapsed offset; null makes the
            // boundary test false.
            val collapsedAnchor = state.anchors.entries.find {
                it.value == TopBarIntegrationBottomSheetValue.Collapsed
            }
            // With anchor 600, offset 650 and delta -20, the target is 630 and passes; offset 600
            // gives 580 and fails.
            val didDragExceedBoundary = collapsedAnchor?.run {
                (offset + delta) >= key
            } ?: false

            // In downward-only mode, a collapsed sheet may still move up, but only as far as its
            // Collapsed offset.
            if (direction.canSwipeUpward || (direction.canSwipeDownward && currentState.isCollapsed() && didDragExceedBoundary)) {
                // The amount performDrag returns is reported as consumed, so the child gets only
                // the rest.
                state.performDrag(delta).toVerticalOffset()
            } else {
                Offset.Zero
            }
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocity = Offset(available.x, available.y).verticalComponent

        // An upward fling is claimed only while the offset is above the smallest anchor bound.
        val shouldConsume = (velocity < 0f && state.offset.value > state.minBound)

        return if (shouldConsume) {
            if (direction.canSwipeUpward) {
                state.performFling(velocity)
            } else {
                state.performFling(0f)
            }
            // All velocity, including x, is reported consumed, so the child does not fling.
            available
        } else {
            Velocity.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val velocity = Offset(available.x, available.y).verticalComponent

        // Zero counts as downward, so a release without speed still reaches performFling.
        val shouldConsume = velocity >= 0F

        return if (shouldConsume) {
            if (direction.canSwipeDownward) {
                state.performFling(velocity)
            } else {
                // Cancel to restore to its anchor point
                state.performFling(0f)
            }
            available
        } else {
            Velocity.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val delta = available.verticalComponent
        // This mirrors onPreScroll and handles the downward delta the child could not consume.
        return if (delta >= 0 && source == NestedScrollSource.Drag) {
            val offset = state.offset.value

            // Collapsed 상태에서는 드래그 후 위치를 Collapsed 앵커와 비교해 처리 여부를 정한다
            val currentState = state.currentValue
            val collapsedAnchor = state.anchors.entries.find {
                it.value == TopBarIntegrationBottomSheetValue.Collapsed
            }
            // With anchor 600 and offset 550, a delta of 30 gives 580 and passes, while 80 gives
            // 630 and fails.
            val didDragExceedBoundary = collapsedAnchor?.run {
                (offset + delta) <= key
            } ?: false

            // In upward-only mode, a collapsed sheet may move down only as far as its Collapsed
            // offset.
            if (direction.canSwipeDownward || (direction.canSwipeUpward && currentState.isCollapsed() && didDragExceedBoundary)) {
                state.performDrag(delta).toVerticalOffset()
            } else {
                Offset.Zero
            }
        } else {
            Offset.Zero
        }
    }
}
