package com.nhn.android.calendar.core.mobile.ui.quick.actionview

import android.graphics.Point
import android.view.View

/**
 * Animates the actions and the centre view of a QuickActionView out. Each call returns how long
 * its animation runs, in ms, so the view is removed only after the longest one.
 */
interface ActionsOutAnimator {

    fun animateActionIn(action: Action, position: Int, actionView: ActionView, circleCenterPoint: Point): Int

    fun fadeOut(centerActionView: View): Int

    fun fadeOutOnClose(centerActionView: View): Int
}
