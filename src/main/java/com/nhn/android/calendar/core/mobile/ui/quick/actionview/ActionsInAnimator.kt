package com.nhn.android.calendar.core.mobile.ui.quick.actionview

import android.graphics.Point
import android.view.View

/**
 * Animates the actions and the centre view of a QuickActionView in when it opens.
 */
interface ActionsInAnimator {

    fun fadeIn(centerActionView: View)

    fun fadeInOnOpen(centerActionView: View)

    /** Moves the action in from [center], the touch point in the parent's coordinates. */
    fun moveIn(action: Action, position: Int, actionView: ActionView, center: Point)
}
