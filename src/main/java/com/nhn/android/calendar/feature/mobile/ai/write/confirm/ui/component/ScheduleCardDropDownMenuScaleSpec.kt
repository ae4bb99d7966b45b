/*
 * Picks the scale animation timing for a Boolean transition segment: false-to-true grows over 120
 * ms with FastOutSlowInEasing, while other segments hold for 74 ms and then jump within 1 ms,
 * finishing at 75 ms.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object ScheduleCardDropDownMenuScaleSpec {

    @Composable
    fun Transition.Segment<Boolean>.scaleSpec(): FiniteAnimationSpec<Float> =
        if (false isTransitioningTo true) {
            tween(
                durationMillis = 120,
                easing = FastOutSlowInEasing,
            )
        } else {
            tween(
                durationMillis = 1,
                delayMillis = 74,
            )
        }
}
