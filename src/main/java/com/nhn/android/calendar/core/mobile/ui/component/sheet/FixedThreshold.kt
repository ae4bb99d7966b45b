package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.sign

/**
 * A threshold placed at a fixed [offset] from the anchor, in the direction of the target.
 */
@ExperimentalMaterialApi
@Immutable
data class FixedThreshold(private val offset: Dp) : ThresholdConfig {
    override fun Density.computeThreshold(anchorOffset: Float, targetOffset: Float): Float {
        // sign() points the offset toward the target. For example, anchor 0, target 500 and offset
        // 56.dp at density 2 give 112, and a target below the anchor gives -112. When target
        // equals anchor, the sign is 0 and the anchor itself is returned.
        return anchorOffset + offset.toPx() * sign(targetOffset - anchorOffset)
    }
}
