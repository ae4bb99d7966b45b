/*
 * Animates a view's height between 0 and a measured height to show or hide it, reporting start and
 * end through AnimatorListener. loadViewHeight must be called first: on the next global layout it
 * briefly makes the view visible, records its measured height, hides it again and removes its own
 * listener. Until a positive height is known, animateShow and animateHide skip animating and fire
 * the start and end callbacks back to back.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.animation.Animator
import android.view.View
import android.view.ViewTreeObserver
import com.nhn.android.calendar.core.mobile.ui.animation.AnimationSupport
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils

class DateTimePickerAnimator(private val listener: AnimatorListener) {

    /**
     * Zero means the height is not known yet; any positive value enables the animations.
     */
    var viewHeight = 0

    private fun hasHeight(height: Int): Boolean {
        return height > 0
    }

    fun loadViewHeight(view: View) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Visibility is switched to VISIBLE only around the read, and the view is left
                // GONE.
                view.visibility = View.VISIBLE
                viewHeight = view.measuredHeight
                view.visibility = View.GONE
                // Removing the listener keeps the height from being re-read on later layout
                // passes.
                DisplayUtils.removeGlobalLayoutListener(view, this)
            }
        })
    }

    fun animateShow(view: View) {
        // Without a height the callbacks still arrive in order, so callers see the same sequence
        // as with an animation.
        if (!hasHeight(viewHeight)) {
            listener.onShowStart()
            listener.onShowEnd()
            return
        }
        // Made visible before the animator grows it from 0, so the first frames are drawn.
        view.visibility = View.VISIBLE
        val animator = AnimationSupport.createHeightAnimator(view, 0, viewHeight)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                listener.onShowStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                listener.onShowEnd()
            }

            // Repeat and cancel are ignored, so a cancelled animation sends no end callback.
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
        })
        animator.start()
    }

    fun animateHide(view: View) {
        if (!hasHeight(viewHeight)) {
            listener.onHideStart()
            listener.onHideEnd()
            return
        }
        val animator = AnimationSupport.createHeightAnimator(view, viewHeight, 0)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                listener.onHideStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                listener.onHideEnd()
                // GONE is set only after the height reaches 0, once onHideEnd has run.
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Callbacks come in start then end pairs, for show and for hide.
     */
    interface AnimatorListener {
        fun onShowStart()
        fun onShowEnd()
        fun onHideStart()
        fun onHideEnd()
    }
}
