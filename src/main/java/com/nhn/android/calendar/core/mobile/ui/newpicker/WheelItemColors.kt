/*
 * Holds the three colors that blend interpolates between according to distance from center.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class WheelItemColors(
    val center: Color,
    val near: Color,
    val far: Color,
)
