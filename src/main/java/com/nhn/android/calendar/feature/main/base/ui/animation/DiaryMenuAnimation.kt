/*
 * Sets the diary menu item's entrance to start after 350 ms and its exit to start with no delay,
 * reusing the shared rise-and-fade motion.
 */
package com.nhn.android.calendar.feature.main.base.ui.animation

import android.view.View
import com.nhn.android.calendar.ui.views.FloatingActionMenuView

class DiaryMenuAnimation(view: FloatingActionMenuView) :
    FloatingActionMenuViewAnimation(view) {

    override fun hide() {
        view.visibility = View.GONE
    }

    override val startDelay: Long
        get() = FloatingMenuAnimator.DURATION_LONGEST

    override val endDelay: Long
        get() = FloatingMenuAnimator.NO_DELAY
}
