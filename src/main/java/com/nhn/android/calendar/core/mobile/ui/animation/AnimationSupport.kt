/*
 * Provides view animations: fading a dim overlay in and out through ViewPropertyAnimator, and a
 * ValueAnimator that resizes a view's height. The enter and exit fades both default to 200 ms with
 * LinearOutSlowInInterpolator. The exit fade leaves visibility untouched, so the view stays
 * VISIBLE at alpha 0.
 */
package com.nhn.android.calendar.core.mobile.ui.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

object AnimationSupport {

    private const val transparentAlpha = 0f
    private const val enterDurationMillis = 200L
    private const val exitDurationMillis = 200L

    @JvmStatic
    fun startEnterDimAnimation(
        view: View,
        startAlpha: Float,
        endAlpha: Float,
    ) {
        startEnterDimAnimation(view, startAlpha, endAlpha, enterDurationMillis)
    }

    @JvmStatic
    fun startEnterDimAnimation(
        view: View,
        startAlpha: Float,
        endAlpha: Float,
        durationMillis: Long,
        listener: Animator.AnimatorListener? = null,
    ) {
        // Setting alpha and visibility before animating makes the fade begin at startAlpha, even
        // when the view was hidden or partway through an earlier fade.
        view.alpha = startAlpha
        view.visibility = View.VISIBLE
        view.animate()
            .setDuration(durationMillis)
            .setInterpolator(LinearOutSlowInInterpolator())
            .alpha(endAlpha)
            .apply {
                // When listener is null, any listener set earlier on this view's animator is
                // cleared.
                setListener(listener)
            }
            .start()
    }

    @JvmStatic
    fun startExitDimAnimation(view: View) {
        view.animate()
            .setDuration(exitDurationMillis)
            .setInterpolator(LinearOutSlowInInterpolator())
            .alpha(transparentAlpha)
            .start()
    }

    /**
     * Returns the animator unstarted, so the caller must start it. Each frame writes the animated
     * height into layoutParams and requests a layout. For example, going from 0 to 300 grows the
     * view to 300 px over 300 ms.
     */
    fun createHeightAnimator(
        view: View,
        fromHeight: Int,
        toHeight: Int,
    ): ValueAnimator {
        return ValueAnimator.ofInt(fromHeight, toHeight).apply {
            duration = 300
            addUpdateListener { animator ->
                val height = animator.animatedValue as Int
                view.layoutParams.height = height
                view.requestLayout()
            }
        }
    }
}
