/*
 * Fades a menu label in and out over 100 ms, using delays supplied by its owner rather than fixed
 * constants, and showing or hiding the label at the fade's start or end.
 */
package com.nhn.android.calendar.feature.main.base.ui.animation

import android.view.View
import android.widget.TextView

class LabelAnimation(
    view: TextView,
    private val startDelay: Long,
    private val endDelay: Long,
) : FloatingMenuAnimation<TextView>(view) {

    override fun animateIn() {
        view.apply {
            // Kept GONE until the start action, so the label does not appear during the delay.
            visibility = View.GONE
            alpha = 0f

            animate()
                .setStartDelay(this@LabelAnimation.startDelay)
                .setDuration(FloatingMenuAnimator.MENU_DURATION_SHORT)
                .alpha(1f)
                .setInterpolator(interpolator)
                .withStartAction { view.visibility = View.VISIBLE }
                .start()
        }
    }

    override fun animateOut() {
        view.animate()
            .setStartDelay(endDelay)
            .setDuration(FloatingMenuAnimator.MENU_DURATION_SHORT)
            .alpha(0f)
            .setInterpolator(interpolator)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }

    /**
     * Left empty, so reset does not change the label's visibility or alpha.
     */
    override fun hide() {
        // no-op
    }
}
