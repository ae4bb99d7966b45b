/*
 * Applies the same centring as ScheduleContentOffsetX: translationX is the stored int minus half
 * the layer width, so 100 with width 40 gives 60.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class ScheduleContentTrailingOffset(
    private val state: MutableIntState,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.apply {
            translationX = state.intValue - size.width / 2
        }
    }

}
