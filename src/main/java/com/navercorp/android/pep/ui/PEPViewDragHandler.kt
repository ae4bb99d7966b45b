/*
 * Turns drag updates into shared Compose state: each call stores the dragging flag and the
 * vertical pixel offset converted to Dp.
 */
package com.navercorp.android.pep.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

internal class PEPViewDragHandler(
    private val density: Density,
    private val isOnDrag: MutableState<Boolean>,
    private val offsetY: MutableState<Dp>
) : (IntOffset, Boolean) -> Unit {
    override fun invoke(intOffset: IntOffset, isDragging: Boolean) {
        isOnDrag.value = isDragging
        // Only y is kept; the x offset is ignored.
        offsetY.value = with(density) { intOffset.y.toDp() }
    }
}
