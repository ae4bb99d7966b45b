/*
 * Shows a to-do check box as a Lottie animation. A ValueAnimator drives its progress between the
 * start and end points of the ON or OFF progress state. update is the only place the checked flag
 * changes: it ignores a call that repeats the current value, then either animates or jumps
 * straight to the end progress. reset stops any running animation and snaps both Lottie views to
 * still frames that match the current flag.
 */
package com.nhn.android.calendar.feature.views.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import animation.LottieProgressState
import com.nhn.android.calendar.R
import databinding.TodoCheckedLottieBinding
import lottie.LottieUtils

class TodoCheckedLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var checked = false
    private var animator: ValueAnimator? = null

    private lateinit var binding: TodoCheckedLottieBinding

    init {
        // The binding and the initial OFF frame are only set up outside the layout editor's
        // preview.
        if (!isInEditMode) {
            binding = TodoCheckedLottieBinding.bind(
                View.inflate(context, R.layout.view_check_lottie, this)
            )
            setOff(false)
        }
    }

    private fun animateProgress(start: Float, end: Float) {
        // Cancelling the previous animator first stops two animations from writing progress at
        // once when the state flips quickly.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(start, end).apply {
            addUpdateListener(::onAnimationUpdate)
            start()
        }
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        binding.checkboxLottieView.progress = animation.animatedValue as Float
    }

    private fun setOff(animation: Boolean) {
        val state = LottieProgressState.OFF
        val startProgress = state.startProgress
        val endProgress = state.endProgress

        if (animation) {
            animateProgress(startProgress, endProgress)
        } else {
            binding.checkboxLottieView.progress = endProgress
        }
    }

    private fun setOn(animation: Boolean) {
        val state = LottieProgressState.ON
        val startProgress = state.startProgress
        val endProgress = state.endProgress

        if (animation) {
            animateProgress(startProgress, endProgress)
            binding.checkedLottieView.F()
        } else {
            binding.checkboxLottieView.progress = endProgress
        }
    }

    fun update(checked: Boolean, animation: Boolean) {
        // A repeated value returns early, so update(true, true) on a view that is already checked
        // starts no animation.
        if (this.checked == checked) {
            return
        }

        this.checked = checked

        if (checked) {
            setOn(animation)
        } else {
            setOff(animation)
        }
    }

    fun setToggle(animation: Boolean = true) {
        update(!checked, animation)
    }

    fun setTintColor(@ColorInt color: Int) {
        LottieUtils.setTintColor(binding.checkboxLottieView, color, "1_checkbox", "checkbox Outlines", "A", "Stroke 1")
        LottieUtils.setTintColor(binding.checkboxLottieView, color, "1_checkbox", "checkBox", "B", "Fill 1")
    }

    fun reset() {
        // Cancelling stops further progress updates, so the snap below is not overwritten by an
        // animation that is still running.
        animator?.removeAllListeners()
        animator?.cancel()
        binding.checkboxLottieView.progress = if (checked) LottieProgressState.ON.endProgress else LottieProgressState.OFF.endProgress
        binding.checkedLottieView.o()
        binding.checkedLottieView.progress = 0f
    }

}
