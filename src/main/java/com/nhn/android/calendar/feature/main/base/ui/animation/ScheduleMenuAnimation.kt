/*
 * Swaps the write button for the schedule menu button with a card flip: on entrance the write view
 * turns edge-on and the menu button turns on past it, and on exit both turn back in reverse order.
 * The item's label fades alongside. Exit is the only step here that reports completion, which
 * FloatingMenuAnimationSet uses to clear its running flag.
 */
package com.nhn.android.calendar.feature.main.base.ui.animation

import android.view.View
import com.nhn.android.calendar.ui.views.FloatingActionMenuView

class ScheduleMenuAnimation(
    view: FloatingActionMenuView,
    write: View,
) : FloatingActionMenuViewAnimation(view) {

    private val writeView: View = write

    private val animationDuration = FloatingMenuAnimator.MENU_DURATION_SHORT

    /**
     * Label fades in after 100 ms and out after 300 ms.
     */
    private val labelAnimation: LabelAnimation by lazy {
        LabelAnimation(view.label, animationDuration, FloatingMenuAnimator.DELAY_LONG)
    }

    private val rotationAngle = 90f

    override fun animateIn() {
        labelAnimation.animateIn()

        view.visibility = View.VISIBLE
        floatingButton.visibility = View.VISIBLE
        // Starting edge-on at -90° means that after the write view finishes its turn, the button
        // turns from -90° to -180°.
        floatingButton.rotationY = -rotationAngle

        // Timeline: the write view turns 0° to -90° over 10–110 ms, then the button turns over
        // 110–210 ms, hiding the write view as it starts.
        writeView.animate()
            .setStartDelay(10)
            .setDuration(animationDuration)
            .rotationYBy(-rotationAngle)
            .setInterpolator(interpolator)
            .start()

        floatingButton.animate()
            .setStartDelay(animationDuration + 10)
            .setDuration(animationDuration)
            .rotationYBy(-rotationAngle)
            .setInterpolator(interpolator)
            .withStartAction { writeView.visibility = View.GONE }
            .start()
    }

    override fun animateOutThen(onAnimationEnd: () -> Unit) {
        labelAnimation.animateOut()

        // Exit runs the entrance backwards: the button turns -180° to -90° over 300–400 ms, then
        // the write view turns -90° to 0° over 400–500 ms.
        floatingButton.animate()
            .setStartDelay(FloatingMenuAnimator.DELAY_LONG)
            .setDuration(animationDuration)
            .rotationYBy(rotationAngle)
            .setInterpolator(interpolator)
            .start()

        writeView.animate()
            .setStartDelay(FloatingMenuAnimator.DELAY_LONG + animationDuration)
            .setDuration(animationDuration)
            .rotationYBy(rotationAngle)
            .setInterpolator(interpolator)
            .withStartAction {
                // Swapping visibility just as the write view begins its return keeps only one of
                // the two views visible at a time.
                writeView.visibility = View.VISIBLE
                floatingButton.visibility = View.GONE
            }
            .withEndAction {
                view.visibility = View.GONE
                // Puts the button back at neutral rotation once the whole item is hidden; the
                // callback then ends the set's running state.
                floatingButton.rotationY = 0f
                onAnimationEnd.invoke()
            }
            .start()
    }

    override fun hide() {
        with(writeView) {
            // Sets the angle directly instead of by a delta, so a write view left part-turned by
            // an interrupted flip faces front again.
            rotationY = 0f
            visibility = View.VISIBLE
            postInvalidate()
        }

        view.visibility = View.GONE
    }
}
