/*
 * Base for each piece of the floating menu: holds the target view and one shared easing curve, and
 * declares enter, exit and immediate-hide steps. The callback variants do nothing unless
 * overridden, so by default their callbacks never run.
 */
package com.nhn.android.calendar.feature.main.base.ui.animation

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

abstract class FloatingMenuAnimation<T : View>(val view: T) {
    val interpolator: AccelerateDecelerateInterpolator =
        AccelerateDecelerateInterpolator()

    abstract fun animateIn()

    abstract fun animateOut()

    abstract fun hide()

    open fun animateInThen(onAnimationEnd: () -> Unit) {}

    open fun animateOutThen(onAnimationEnd: () -> Unit) {}
}
