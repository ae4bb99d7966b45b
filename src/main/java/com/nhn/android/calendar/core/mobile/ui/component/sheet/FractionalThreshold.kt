package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.lerp

/**
 * A threshold placed by linear interpolation between the anchor and the target
 * according to [fraction].
 */
@ExperimentalMaterialApi
@Immutable
data class FractionalThreshold(private val fraction: Float) : ThresholdConfig {
    override fun Density.computeThreshold(anchorOffset: Float, targetOffset: Float): Float {
        // Fraction 0.5 between anchor 0 and target 400 gives 200. The fraction is not clamped, so
        // values outside 0..1 land beyond either end.
        return lerp(anchorOffset, targetOffset, fraction)
    }
}
