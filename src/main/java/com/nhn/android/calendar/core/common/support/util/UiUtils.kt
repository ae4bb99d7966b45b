/*
 * Helpers that post work to the main thread and check whether an activity, or the current thread,
 * is fit for UI work.
 */
package com.nhn.android.calendar.core.common.support.util

import android.app.Activity
import android.os.Handler
import android.os.Looper

object UiUtils {
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean {
        // A null activity counts as destroyed, and so does one that is finishing but not yet
        // destroyed.
        return if (activity == null) {
            true
        } else activity.isDestroyed || activity.isFinishing
    }

    @JvmStatic
    val isUiThread: Boolean
        get() = (Looper.myLooper() == Looper.getMainLooper())
}
