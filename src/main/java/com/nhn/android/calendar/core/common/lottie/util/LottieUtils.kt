/*
 * Recolors Lottie content through value callbacks and drives a view's progress with a separate
 * ValueAnimator. Both setColor overloads register a COLOR_FILTER callback on a KeyPath. play
 * animates a float range and copies each animated value into the view's progress.
 */
package com.nhn.android.calendar.core.common.lottie.util

import android.animation.ValueAnimator
import android.graphics.ColorFilter
import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

object LottieUtils {

    const val FILL_LAYER = "Fill"
    const val FILL_1_LAYER = "Fill 1"

    @JvmStatic
    fun setColor(view: LottieAnimationView, layer: String, @ColorInt color: Int, key: String) {
        view.addValueCallback(
            KeyPath(layer, key),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(SimpleColorFilter(color))
        )
    }

    @JvmStatic
    fun setColor(view: LottieAnimationView, @ColorInt color: Int, vararg keys: String) {
        // The keys become the KeyPath segments in the order given. For example, keys "**" and
        // FILL_LAYER match every content named Fill at any depth.
        view.addValueCallback(
            KeyPath(*keys),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(SimpleColorFilter(color))
        )
    }

    private fun updateProgress(view: LottieAnimationView, animation: ValueAnimator) {
        // The cast holds because the animator was given float values. Lottie reads progress as a
        // fraction from 0 to 1, so the start and end values land in that range.
        view.progress = animation.animatedValue as Float
    }

    @JvmStatic
    fun play(view: LottieAnimationView, startFrame: Float, endFrame: Float) {
        ValueAnimator().run {
            setFloatValues(startFrame, endFrame)
            addUpdateListener {
                updateProgress(view, it)
            }
            // Posting with no delay starts the animator later from the view's message queue rather
            // than inside this call. The animator keeps the platform default duration.
            view.postDelayed(this::start, 0)
        }
    }
}
