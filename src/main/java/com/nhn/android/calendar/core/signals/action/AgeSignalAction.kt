/*
 * Keeps a weak reference to a host activity and launches AgeSignalActivity from it with the status
 * string "denied", "pending" or "unknown". Each notify method passes the reference's current value
 * to post. After clear, the reference is empty and every later notification does nothing.
 */
package com.nhn.android.calendar.core.signals.action

import android.app.Activity
import com.nhn.android.calendar.core.signals.AgeSignalActivity
import java.lang.ref.WeakReference
import timber.log.Timber

internal class AgeSignalAction(activity: Activity) {

    private val activityRef = WeakReference(activity)

    fun clear() {
        activityRef.clear()
    }

    fun getActivityRef(): WeakReference<Activity> = activityRef

    fun notifyDenied() {
        // get() can return null here. That is allowed because post is an extension on a nullable
        // Activity and checks for null itself.
        activityRef.get().post(::showDenied)
    }

    fun notifyPending() {
        activityRef.get().post(::showPending)
    }

    fun notifyUnknown() {
        activityRef.get().post(::showUnknown)
    }

    // Runs the action only while the activity is still alive
    private fun Activity?.post(action: (Activity) -> Unit) {
        val activity = this
        // Any exception thrown by the action, such as a failed startActivity, is only logged.
        // Callers of the notify methods never receive it.
        runCatching {
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                action(activity)
            }
        }.onFailure {
            Timber.d(it, "AgeSignalAction 수행 중 예외 발생")
        }
    }

    private fun showDenied(activity: Activity) = showStatus(activity, "denied")

    private fun showPending(activity: Activity) = showStatus(activity, "pending")

    private fun showUnknown(activity: Activity) = showStatus(activity, "unknown")

    private fun showStatus(activity: Activity, status: String) {
        AgeSignalActivity.start(activity, status)
    }
}
