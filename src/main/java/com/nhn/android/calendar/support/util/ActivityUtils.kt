/*
 * Returns true when an activity is null, destroyed or finishing, so callers can skip UI work on
 * it.
 */
package com.nhn.android.calendar.support.util

import android.app.Activity

object ActivityUtils {

    fun isFinishedOrDestroyed(activity: Activity?): Boolean {
        return activity == null || activity.isDestroyed || activity.isFinishing
    }
}
