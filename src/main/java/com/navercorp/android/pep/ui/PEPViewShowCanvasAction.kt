/*
 * Asks the view state to show its canvas with a requested Dp value, capped at the enclosing box's
 * maxWidth.
 */
package com.navercorp.android.pep.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.min
import com.navercorp.android.pep.ui.util.PEPViewState

internal class PEPViewShowCanvasAction(
    private val pepViewState: PEPViewState,
    private val thisBoxWithConstraints: BoxWithConstraintsScope
) : (Dp) -> Unit {
    override fun invoke(dp: Dp) {
        // For example, 400.dp requested in a box 360.dp wide is passed on as 360.dp.
        pepViewState.showCanvas(
            min(
                dp,
                thisBoxWithConstraints.maxWidth
            )
        )
    }
}
