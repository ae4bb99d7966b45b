package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Density

/**
 * Where between two anchors a released swipe settles on the target instead of going back.
 */
@Stable
interface ThresholdConfig {

    /**
     * Receives the Density so that size-based thresholds can be turned into the same units as
     * fromValue and toValue.
     */
    fun Density.computeThreshold(fromValue: Float, toValue: Float): Float
}
