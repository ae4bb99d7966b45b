/*
 * Runs a one-shot callback when a Lottie animation ends, by attaching an animator listener that
 * calls the action and then detaches itself.
 */
package com.nhn.android.calendar.core.common.lottie.extension

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.runOnAnimationEnd(action: () -> Unit) {
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Do nothing
        }

        override fun onAnimationEnd(animation: Animator) {
            action()
            // Removing the listener here makes the action fire only once, so later plays of the
            // same view don't call it again.
            removeAnimatorListener(this)
        }

        override fun onAnimationCancel(animation: Animator) {
            // Do nothing
        }

        override fun onAnimationRepeat(animation: Animator) {
            // Do nothing
        }
    })
}
