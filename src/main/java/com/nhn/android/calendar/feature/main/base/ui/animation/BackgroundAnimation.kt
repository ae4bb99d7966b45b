/*
 * Fades the menu's backdrop view in and out after a 50 ms delay over 200 ms, making it visible
 * when the fade-in starts and gone once the fade-out ends.
 */
package com.nhn.android.calendar.feature.main.base.ui.animation

import android.view.View

class BackgroundAnimation(
    background: View,
) : FloatingMenuAnimation<View>(background) {

    override fun animateIn() {
        view.apply {
            // Resetting alpha first makes the fade always start from fully transparent, even if an
            // earlier exit stopped midway.
            alpha = 0f

            animate()
                .setStartDelay(FloatingMenuAnimator.DELAY_SHORT)
                .setDuration(FloatingMenuAnimator.MENU_DURATION_MEDIUM)
                .setInterpolator(interpolator)
                .alpha(1f)
                .withStartAction { view.visibility = View.VISIBLE }
                .start()
        }
    }

    override fun animateOut() {
        view.animate()
            .setStartDelay(FloatingMenuAnimator.DELAY_SHORT)
            .setDuration(FloatingMenuAnimator.MENU_DURATION_MEDIUM)
            .setInterpolator(interpolator)
            .alpha(0f)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }

    /**
     * Hides immediately, with no animation, for reset.
     */
    override fun hide() {
        view.visibility = View.GONE
    }
}
