/*
 * Builds an animator that moves a view horizontally over two seconds, from half a screen width
 * left of its layout position to a full screen width right, restarting endlessly.
 */
package com.nhn.android.calendar.feature.detail.animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils

object ShimmerAnimator {

    private const val durationMillis = 2000L

    fun createShimmerAnimator(targetView: View): ObjectAnimator {
        val screenWidth = DisplayUtils.getScreenWidth()

        val shimmer = ObjectAnimator
            .ofFloat(
                targetView,
                "translationX",
                -screenWidth / 2f,
                screenWidth.toFloat(),
            ).apply {
                duration = durationMillis
                // INFINITE repeats never end on their own, so the caller has to cancel it.
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = CurveUtils.INSTANCE.interpolator
            }

        return shimmer
    }
}
