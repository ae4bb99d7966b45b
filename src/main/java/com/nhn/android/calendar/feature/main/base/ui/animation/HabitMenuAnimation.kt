/*
 * Sets the habit menu item's entrance to start after 300 ms and its exit after 100 ms, reusing the
 * shared rise-and-fade motion.
 */
package com.nhn.android.calendar.feature.main.base.ui.animation

import android.view.View
import com.nhn.android.calendar.ui.views.FloatingActionMenuView

class HabitMenuAnimation(view: FloatingActionMenuView) : FloatingActionMenuViewAnimation(view) {

    override fun hide() {
        view.visibility = View.GONE
    }

    override val startDelay: Long
        get() = FloatingMenuAnimator.DELAY_LONG

    override val endDelay: Long
        get() = FloatingMenuAnimator.LABEL_DELAY
}
