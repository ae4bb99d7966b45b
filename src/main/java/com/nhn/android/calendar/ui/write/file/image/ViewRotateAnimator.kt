/*
 * Turns a view half a turn about its centre and back, as an expand/collapse indicator. The rotated
 * flag records which way the next toggle goes. Collapse does nothing unless the view is rotated.
 */
package com.nhn.android.calendar.ui.write.file.image

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

private const val durationMillis = 300L

private const val rotationDegrees = -180f

class ViewRotateAnimator(private val target: View) {

    /**
     * Flips when an animation starts, not when it ends. Setting it from outside puts it out of
     * step with what the view shows.
     */
    var rotated = false

    /**
     * The 0.5 pivots relative to the view's own size place the rotation centre in the middle of
     * the view.
     */
    private fun buildRotateAnimation(fromDegrees: Float, toDegrees: Float) =
        RotateAnimation(
            fromDegrees,
            toDegrees,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

    private fun buildExpandAnimation() =
        buildRotateAnimation(0f, rotationDegrees).apply {
            interpolator = LinearInterpolator()
            duration = durationMillis
            // Without fillAfter the view would snap back to 0 degrees once the 300 ms animation
            // ends, because a view animation never changes the view's real rotation.
            fillAfter = true
        }

    private fun buildCollapseAnimation() =
        buildRotateAnimation(rotationDegrees, -0f).apply {
            interpolator = LinearInterpolator()
            duration = durationMillis
            fillAfter = true
        }

    private fun expand() {
        target.startAnimation(buildExpandAnimation())
        rotated = true
    }

    /**
     * The early return keeps repeated calls from replaying the rotation from -180 degrees.
     */
    fun collapse() {
        if (rotated.not()) {
            return
        }
        target.startAnimation(buildCollapseAnimation())
        rotated = false
    }

    fun toggle() {
        if (rotated) {
            collapse()
        } else {
            expand()
        }
    }
}
