/*
 * Turns each change in the sheet offset into expanded progress, using getScrimAlpha and the scrim
 * bounds.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

internal class SheetOffsetCollector(
    private val state: TopBarIntegrationBottomSheetState,
    private val scrimStart: Int,
    private val scrimEnd: Float,
) {
    suspend fun collect() {
        // scrimEnd is truncated toward zero before use, so 120.9 becomes 120.
        snapshotFlow { state.offsetState.value }
            .collectLatest { dragOffset ->
                state.updateExpandedProgress(getScrimAlpha(dragOffset, scrimStart, scrimEnd.toInt()))
            }
    }
}
