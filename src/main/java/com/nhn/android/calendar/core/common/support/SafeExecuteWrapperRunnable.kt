/*
 * Wraps a Runnable so it runs only while UiUtils.isDestroyed reports false for the given, possibly
 * null, activity. Otherwise the call does nothing.
 */
package com.nhn.android.calendar.core.common.support

import android.app.Activity
import com.nhn.android.calendar.core.common.support.util.UiUtils

class SafeExecuteWrapperRunnable(
    private val activity: Activity?,
    private val runnable: Runnable,
) : Runnable {

    override fun run() {
        if (UiUtils.isDestroyed(activity)) return
        runnable.run()
    }
}
