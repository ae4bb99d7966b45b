/*
 * Builds a nested-scroll connection for a lazy grid inside a View-based parent, passing scroll and
 * fling events on to Compose's View interop connection. While the grid can still scroll backward,
 * downward pre-scroll and pre-fling are kept from that parent, so the grid returns to its start
 * before the parent moves. Post-scroll and post-fling always go to the parent.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.full.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.Velocity

private fun isPositiveOffset(offset: Offset): Boolean = offset.y > 0f

@Composable
internal fun rememberFeedSheetNestedScrollConnection(gridState: LazyGridState): NestedScrollConnection {
    val nestedScrollInterop = rememberNestedScrollInteropConnection()
    // Keyed on both inputs, so the connection is rebuilt when either one changes.
    return remember(nestedScrollInterop, gridState) {
        object : NestedScrollConnection {
            // positive Y 스크롤이고 gridState.canScrollBackward 가 참이면 여기서 처리, 그 외에는 nestedScrollInterop 에 위임
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (isPositiveOffset(available) && gridState.canScrollBackward) {
                    // Consuming nothing leaves the whole downward delta to the grid, so the grid
                    // scrolls back first.
                    Offset.Zero
                } else {
                    nestedScrollInterop.onPreScroll(available, source)
                }

            // positive Y 속도이고 gridState.canScrollBackward 가 참이면 Velocity.Zero 반환, 그 외에는 nestedScrollInterop 에 위임
            override suspend fun onPreFling(available: Velocity): Velocity =
                if (available.y > 0f && gridState.canScrollBackward) {
                    Velocity.Zero
                } else {
                    nestedScrollInterop.onPreFling(available)
                }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = nestedScrollInterop.onPostFling(consumed, available)

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset = nestedScrollInterop.onPostScroll(consumed, available, source)
        }
    }
}
