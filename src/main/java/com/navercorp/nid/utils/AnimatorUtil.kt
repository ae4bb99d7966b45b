/*
 * Builds ready-to-start ObjectAnimator instances for a view's alpha and X or Y translation. Each
 * public method fixes the property and the start and end values, then delegates to one private
 * builder. Nothing here starts an animator, so callers call start() themselves or combine the
 * results, for example in an AnimatorSet.
 */
package com.navercorp.nid.utils

import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import android.view.animation.Interpolator
import androidx.annotation.Keep

@Keep
object AnimatorUtil {
    private fun createAnimator(
        view: View,
        property: Property<View, Float>,
        from: Float,
        to: Float,
        duration: Long,
        interpolator: Interpolator?,
        startDelay: Long
    ): ObjectAnimator {
        // Duration and start delay are applied as given; a null interpolator leaves the animator's
        // default interpolator in place instead of clearing it.
        val animator = ObjectAnimator.ofFloat(view, property, from, to)
        animator.duration = duration
        animator.startDelay = startDelay
        interpolator?.let { animator.interpolator = it }
        return animator
    }

    fun fadeIn(
        view: View,
        duration: Long,
        interpolator: Interpolator? = null,
        startDelay: Long = 0
    ): ObjectAnimator {
        return createAnimator(view, View.ALPHA, 0f, 1f, duration, interpolator, startDelay)
    }

    fun fadeOut(
        view: View,
        duration: Long,
        interpolator: Interpolator? = null,
        startDelay: Long = 0
    ): ObjectAnimator {
        return createAnimator(view, View.ALPHA, 1f, 0f, duration, interpolator, startDelay)
    }

    /**
     * Animates alpha from 0 to 0 with no delay, so the view stays fully transparent for the whole
     * duration; AlphaAnimatorListener is attached with both this animator and the view.
     */
    fun hold(view: View, duration: Long): ObjectAnimator {
        val animator = createAnimator(view, View.ALPHA, 0f, 0f, duration, null, 0)
        animator.addListener(AlphaAnimatorListener(animator, view))
        return animator
    }

    /**
     * Because from defaults to 0 and comes before the required to parameter, callers that omit
     * from must pass to by name.
     */
    fun translateX(
        view: View,
        from: Float = 0f,
        to: Float,
        duration: Long,
        interpolator: Interpolator? = null,
        startDelay: Long = 0
    ): ObjectAnimator {
        return createAnimator(view, View.TRANSLATION_X, from, to, duration, interpolator, startDelay)
    }

    fun translateY(
        view: View,
        from: Float = 0f,
        to: Float,
        duration: Long,
        interpolator: Interpolator? = null,
        startDelay: Long = 0
    ): ObjectAnimator {
        return createAnimator(view, View.TRANSLATION_Y, from, to, duration, interpolator, startDelay)
    }
}
