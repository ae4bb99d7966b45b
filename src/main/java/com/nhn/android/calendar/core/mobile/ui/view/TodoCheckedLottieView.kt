/*
 * Draws a checkbox as a Lottie animation and moves its progress with a ValueAnimator over the ON
 * or OFF range from LottieCheckButtonType. A separate particle animation plays when the box is
 * checked with animation. The checked flag is the only state: setChecked and setToggle change it
 * and then call setOn or setOff, and reset snaps the view to the resting frame for that flag.
 */
package com.nhn.android.calendar.core.mobile.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.nhn.android.calendar.core.common.lottie.LottieCheckButtonType
import com.nhn.android.calendar.core.common.lottie.util.LottieUtils
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.databinding.ViewCheckLottieBinding

class TodoCheckedLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(
    context,
    attrs,
) {

    /**
     * Assigned only outside edit mode, so the methods that use it need a real runtime view.
     */
    private lateinit var binding: ViewCheckLottieBinding

    private var animator: ValueAnimator? = null
    private var checked: Boolean = false

    init {
        if (!isInEditMode) {
            binding = ViewCheckLottieBinding.bind(inflate(context, R.layout.view_check_lottie, this))
            // Not animated, so the view first appears already at the OFF end frame, matching
            // checked = false.
            setOff(false)
        }
    }

    private fun animateProgress(startProgress: Float, endProgress: Float) {
        // Cancelling first means only one animator writes progress during quick toggles, and the
        // old one stops wherever it was.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(startProgress, endProgress).apply {
            addUpdateListener { onAnimatorUpdate(it) }
            start()
        }
    }

    private fun onAnimatorUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        binding.checkLottie.setProgress(progress)
    }

    private fun setOff(animated: Boolean) {
        val startProgress = LottieCheckButtonType.OFF.startProgress
        val endProgress = LottieCheckButtonType.OFF.endProgress

        if (animated) {
            animateProgress(startProgress, endProgress)
        } else {
            binding.checkLottie.progress = endProgress
        }
    }

    private fun setOn(animated: Boolean) {
        val startProgress = LottieCheckButtonType.ON.startProgress
        val endProgress = LottieCheckButtonType.ON.endProgress

        if (animated) {
            animateProgress(startProgress, endProgress)
            binding.particleLottie.playAnimation() // Lottie 파티클 애니메이션 시작
        } else {
            binding.checkLottie.progress = endProgress
        }
    }

    fun reset() {
        animator?.removeAllListeners()
        animator?.cancel()

        // The resting frame follows the stored flag, so a reset in the middle of an animation
        // shows the final state at once.
        val endProgress = if (checked) {
            LottieCheckButtonType.ON.endProgress
        } else {
            LottieCheckButtonType.OFF.endProgress
        }
        binding.checkLottie.setProgress(endProgress)
        binding.particleLottie.cancelAnimation()
        // Rewinding to 0 clears any particle frame that was only partly played.
        binding.particleLottie.setProgress(0f)
    }

    fun setChecked(checked: Boolean, animated: Boolean) {
        // Same-state calls return early, so a repeated setChecked(true, true) plays neither the ON
        // range nor the particles again.
        if (this.checked == checked) {
            return
        }

        this.checked = checked

        if (checked) {
            setOn(animated)
        } else {
            setOff(animated)
        }
    }

    fun setTintColor(@ColorInt color: Int) {
        // Colours the checkbox outline stroke and fill through these keypaths, which must match
        // the layer names in the Lottie file.
        LottieUtils.setColor(binding.checkLottie, color, "1_checkbox", "checkbox Outlines", "A", "Stroke 1")
        LottieUtils.setColor(binding.checkLottie, color, "1_checkbox", "checkBox", "B", "Fill 1")
    }

    /**
     * The default is animated, so a plain setToggle() from unchecked plays the ON range and the
     * particles.
     */
    fun setToggle(animated: Boolean = true) {
        setChecked(!checked, animated)
    }
}
