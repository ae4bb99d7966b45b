/*
 * The small and large sizes at which the Lottie check box animation is drawn.
 */
package com.nhn.android.calendar.core.mobile.ui.component.checkbox

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LottieCheckBoxAnimationDefaults {
    val smallSize: Dp = 20.dp
    val largeSize: Dp = 40.dp
}
