/*
 * Graphics-layer block that moves the layer by the stored int minus half the layer's width,
 * centring it on that value; for example, 200 with width 80 gives 160.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class ScheduleContentOffsetX(
    private val state: MutableIntState,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.apply {
            translationX = state.intValue - size.width / 2
        }
    }

}
