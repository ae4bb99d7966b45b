/*
 * Rotates a view half a turn and back and records its state in isRotated. toggle picks the
 * direction. collapse does nothing unless the view is rotated, but expand has no such check. Each
 * getter builds a new 300 ms linear animation around the view's centre.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

class ViewRotateAnimator(private val target: View) {

    /**
     * Public and writable. Setting it directly changes what toggle does next without moving the
     * view.
     */
    var isRotated = false

    private val collapseAnimation: RotateAnimation
        get() {
            return createRotation(-180f, -0f).apply {
                interpolator = LinearInterpolator()
                duration = 300
                // Keeps the view at the end angle once the animation finishes; without it the view
                // would jump back to 0°.
                fillAfter = true
            }
        }

    private val expandAnimation: RotateAnimation
        get() {
            return createRotation(0f, -180f).apply {
                interpolator = LinearInterpolator()
                duration = 300
                fillAfter = true
            }
        }

    private fun createRotation(start: Float, end: Float): RotateAnimation {
        return RotateAnimation(
            start,
            end,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
    }

    fun toggle() {
        if (isRotated) {
            collapse()
        } else {
            expand()
        }
    }

    fun collapse() {
        // The collapse animation starts at -180°, so running it while the view is unrotated would
        // first snap the view to -180°.
        if (!isRotated) {
            return
        }
        target.startAnimation(collapseAnimation)
        isRotated = false
    }

    private fun expand() {
        target.startAnimation(expandAnimation)
        isRotated = true
    }
}
