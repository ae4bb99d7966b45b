/*
 * Picks the alpha animation timing for a Boolean transition segment: the false-to-true change
 * fades over 30 ms, and every other segment, including true-to-false, fades over 75 ms.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object ScheduleCardDropDownMenuAlphaSpec {

    @Composable
    fun Transition.Segment<Boolean>.alphaSpec(): FiniteAnimationSpec<Float> =
        if (false isTransitioningTo true) {
            tween(
                durationMillis = 30,
            )
        } else {
            tween(
                durationMillis = 75,
            )
        }
}
