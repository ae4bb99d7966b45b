package com.navercorp.nid.utils

import android.view.View

/**
 * Lets one event through, runs its listener, and drops further events until intervalMillis have
 * passed.
 */
class ThrottleUtil(
    private val intervalMillis: Long,
    private val listener: EventListener,
) {
    var isThrottled: Boolean = false
        private set

    /**
     * Runs the listener and throttles until the interval ends, counted on the view's clock.
     */
    fun initializeJob(view: View) {
        isThrottled = true
        listener.invoke()
        view.postDelayed({ isThrottled = false }, intervalMillis)
    }
}
