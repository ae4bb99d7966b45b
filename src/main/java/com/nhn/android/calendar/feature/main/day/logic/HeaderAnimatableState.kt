package com.nhn.android.calendar.feature.main.day.logic

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.dimensionPixelSizeResource
import kotlinx.coroutines.CoroutineScope

/**
 * Sentinel meaning the value has not been set yet.
 */
internal const val UNSET_DAY_TOP = -1
internal const val UNSET_DUAL_BOTTOM_TOP = -1

@Composable
internal fun rememberHeaderAnimatableState(
    dayTop: State<Int>,
    dualBottomTop: State<Int>,
    dateOffsetX: Animatable<Float, AnimationVector1D> = remember { Animatable(0f) },
    dateAlpha: Animatable<Float, AnimationVector1D> = remember { Animatable(1f) },
    dividerAndBarAlpha: Animatable<Float, AnimationVector1D> = remember { Animatable(1f) },
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
): HeaderAnimatableState {
    // The state keeps the margin read when it was first created, because the margin is not a
    // remember key.
    val barTopMargin = dimensionPixelSizeResource(R.dimen.day_view_affordance_bar_top_margin)
    // Always created here, so callers cannot supply the bar offset.
    val barOffsetY = remember { Animatable(0f) }
    // Keys are the holder objects, not their values. The state is rebuilt only when new State or
    // Animatable instances are passed in.
    return remember(
        dayTop, dualBottomTop, dateOffsetX,
        dateAlpha, barOffsetY, dividerAndBarAlpha,
        coroutineScope,
    ) {
        HeaderAnimatableState(
            dayTop, dualBottomTop,
            dateOffsetX, dateAlpha,
            barOffsetY, dividerAndBarAlpha,
            barTopMargin, coroutineScope,
        )
    }
}
