/*
 * Gives a floating menu item its rise-and-fade motion: the entrance moves it up from a small
 * downward offset while fading in, and the exit reverses that before hiding it. Subclasses change
 * only the start and end delays. animateInThen runs the same entrance and calls back when it ends;
 * animateOutThen is left to the base class.
 */
package com.nhn.android.calendar.feature.main.base.ui.animation

import android.view.View
import android.widget.FrameLayout
import com.nhn.android.calendar.ui.views.FloatingActionMenuView

abstract class FloatingActionMenuViewAnimation(
    view: FloatingActionMenuView,
) : FloatingMenuAnimation<FloatingActionMenuView>(view) {

    /**
     * Entrance delay in milliseconds, 0 unless a subclass overrides it; endDelay does the same for
     * the exit.
     */
    protected open val startDelay: Long = FloatingMenuAnimator.NO_DELAY

    protected open val endDelay: Long = FloatingMenuAnimator.NO_DELAY

    /**
     * Exposed so subclasses can animate the button apart from the whole item.
     */
    val floatingButton: FrameLayout = view.floatingButton

    private fun startEntrance(runnable: Runnable?) {
        view.apply {
            // Stays GONE until the animator's start action runs, so the item does not show at rest
            // during the start delay.
            visibility = View.GONE
            alpha = 0f
            // Always starts 10 px low, whatever offset an earlier exit left.
            translationY = FloatingMenuAnimator.TRANSLATION_OFFSET

            val animator = this.animate()
                .setStartDelay(startDelay)
                .setDuration(FloatingMenuAnimator.ITEM_DURATION)
                .translationY(0f)
                .alpha(1f)
                .setInterpolator(interpolator)
                .withStartAction { view.visibility = View.VISIBLE }

            // The end action is attached only when a callback is given, which is how animateInThen
            // reports that the entrance finished.
            runnable?.let {
                animator.withEndAction(it)
            }

            animator.start()
        }
    }

    override fun animateIn() {
        startEntrance(null)
    }

    override fun animateInThen(onAnimationEnd: () -> Unit) {
        startEntrance(Runnable(onAnimationEnd))
    }

    override fun animateOut() {
        view.animate()
            .setStartDelay(endDelay)
            .setDuration(FloatingMenuAnimator.ITEM_DURATION)
            .translationY(FloatingMenuAnimator.TRANSLATION_OFFSET)
            .alpha(0f)
            .setInterpolator(interpolator)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }
}
