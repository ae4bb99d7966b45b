/*
 * Tracks activity lifecycle callbacks to tell when the app comes to the foreground, goes to the
 * background, or starts or ends a task. Start and stop events flip appActivated. A stop counts as
 * going to the background only if it is for the activity paused last, with no create, start or
 * resume since. Create and destroy events keep one activity per task id in activitiesByTaskId.
 * Every change is logged and passed to the optional callback. register must run before any of this
 * happens.
 */
package com.nhn.android.calendar.core.common.app.active

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("StaticFieldLeak")
object AppActiveObserver : Application.ActivityLifecycleCallbacks {

    private const val restoreKey = "restore"

    /**
     * Holds one activity per task id; a later task-start activity in the same task overwrites the
     * entry.
     */
    private val activitiesByTaskId: MutableMap<Int, Activity> = ConcurrentHashMap()

    private var appActivated = false

    /**
     * Entries are matched by simple name only, so same-named classes in other packages are ignored
     * too.
     */
    private val ignoreActivityClasses: MutableList<Class<*>> = mutableListOf()

    private var mainActivityClass: Class<out Activity>? = null

    private var launchActivityClasses: List<Class<*>>? = null

    // Set on pause and cleared on the next create/start/resume; a stop of this same activity means the app went to background.
    private var resumedActivity: Activity? = null
    /**
     * Held weakly so this singleton does not keep a finished activity from being collected;
     * pausedActivity becomes null once it is collected.
     */
    private var pausedActivityRef: WeakReference<Activity>? = null

    private var callback: AppActiveObserverCallback? = null

    val pausedActivity: Activity?
        get() = pausedActivityRef?.get()

    val isAppInactive: Boolean
        get() = !appActivated

    override fun onActivityStarted(activity: Activity) {
        handleAppActivated(activity)
        // A start after a pause means another activity came up. Example: A pauses, B starts, then
        // A stops, and the app is not reported as inactive.
        resumedActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
        handleAppDeactivated(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        updateMainTaskId(activity)
        if (isTaskStartActivity(activity, savedInstanceState)) {
            // onCreate comes before onStart, so resetting here makes the coming start of this
            // activity report app activation again.
            appActivated = false
            activitiesByTaskId[activity.taskId] = activity
            notifyTaskActivated(activity, activity.isMainTask)
        } else if (savedInstanceState != null && savedInstanceState.getBoolean(restoreKey, false)) {
            activitiesByTaskId[activity.taskId] = activity
        }
        resumedActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only a tracked activity's destroy reports the end of its task; destroys of other
        // activities in the task are ignored.
        if (activitiesByTaskId.containsKey(activity.taskId) &&
            activitiesByTaskId.containsValue(activity)
        ) {
            activitiesByTaskId.remove(activity.taskId)
            notifyTaskDeactivated(activity, activity.isMainTask)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Every saved state is marked, so onActivityCreated can tell a recreation apart from a
        // fresh launch.
        outState.putBoolean(restoreKey, true)
    }

    override fun onActivityPaused(activity: Activity) {
        // Records the background candidate that handleAppDeactivated compares against on the next
        // stop.
        resumedActivity = activity
        pausedActivityRef = WeakReference(activity)
    }

    fun clearCallback() {
        callback = null
    }

    fun setCallback(callback: AppActiveObserverCallback?) {
        AppActiveObserver.callback = callback
    }

    private fun handleAppActivated(activity: Activity) {
        if (isIgnoredActivity(activity)) {
            return
        }

        // Skips restarts caused by a configuration change, such as a rotation, so they do not
        // raise a second activation.
        if (!appActivated && !activity.isChangingConfigurations) {
            appActivated = true
            notifyAppActivated(activity, activity.isMainTask)
        }
    }

    private fun handleAppDeactivated(activity: Activity) {
        if (isIgnoredActivity(activity)) {
            return
        }

        // All three must hold: the app is active, no activity came up since this one paused, and
        // the stop is not from a configuration change.
        if (appActivated &&
            isCurrentResumedActivity(activity) &&
            !activity.isChangingConfigurations
        ) {
            appActivated = false
            notifyAppDeactivated(activity, activity.isMainTask)
        }
    }

    private fun notifyAppActivated(activity: Activity, isMainTask: Boolean) {
        Timber.d(
            "AppActivated [ name=%s, tid=%d, mainTask=%s ]",
            activity.javaClass.simpleName,
            activity.taskId,
            isMainTask,
        )
        // With no callback set, the event is only logged.
        callback?.onActivityLifecycleChanged(activity, isMainTask)
    }

    private fun notifyAppDeactivated(activity: Activity, isMainTask: Boolean) {
        Timber.d(
            "AppDeactivated [ name=%s, tid=%d, mainTask=%b ]",
            activity.javaClass.simpleName,
            activity.taskId,
            isMainTask,
        )
        callback?.onActivityVisibilityChanged(activity, isMainTask)
    }

    private fun notifyTaskActivated(activity: Activity, isMainTask: Boolean) {
        Timber.d("TaskActivated [tid=%d, mainTask=%b]", activity.taskId, isMainTask)
        callback?.onActivityStateChanged(activity, isMainTask)
    }

    private fun notifyTaskDeactivated(activity: Activity, isMainTask: Boolean) {
        Timber.d("TaskDeactivated [tid=%d, mainTask=%b]", activity.taskId, isMainTask)
        callback?.onActivityForegroundChanged(activity, isMainTask)
    }

    fun register(application: Application, mainActivityClass: Class<out Activity>) {
        this.mainActivityClass = mainActivityClass

        application.registerActivityLifecycleCallbacks(this)
    }

    fun addIgnoreActivityClass(ignoreActivityClass: Class<*>) {
        ignoreActivityClasses.add(ignoreActivityClass)
    }

    @JvmStatic
    fun removeIgnoreActivityClass(ignoreActivityClass: Class<*>) {
        ignoreActivityClasses.remove(ignoreActivityClass)
    }

    private fun hasIgnoreActivityClasses(): Boolean {
        return ignoreActivityClasses.size > 0
    }

    private fun isIgnoredActivity(activity: Activity): Boolean {
        return if (hasIgnoreActivityClasses()) {
            ignoreActivityClasses.any { it.simpleName == activity.javaClass.simpleName }
        } else {
            false
        }
    }

    private fun isMainActivity(activity: Activity): Boolean {
        // Any activity launched with ACTION_MAIN counts, as does one whose fully qualified class
        // name equals the registered main class.
        return (activity.intent.action == Intent.ACTION_MAIN ||
                activity.javaClass.name == mainActivityClass?.name)
    }

    private val Activity.isMainTask: Boolean
        get() = AppResource.isMainTask(this)

    private fun isCurrentResumedActivity(activity: Activity): Boolean {
        return resumedActivity === activity
    }

    // A fresh (not restored) launch activity, or the task root when no launch activities are set, starts a task.
    private fun isTaskStartActivity(activity: Activity, savedInstanceState: Bundle?) =
        if (launchActivityClasses != null) {
            savedInstanceState == null && launchActivityClasses!!.any {
                it.simpleName == activity.javaClass.simpleName
            }
        } else {
            savedInstanceState == null && activity.isTaskRoot
        }

    private fun setLaunchActivityClasses(launchActivityClasses: List<Class<*>>?) {
        this.launchActivityClasses = launchActivityClasses
    }

    /**
     * Runs first in onActivityCreated, so the main task id is stored before that call's task
     * notification reports isMainTask.
     */
    private fun updateMainTaskId(activity: Activity) {
        if (isMainActivity(activity)) {
            AppResource.mainTaskId(activity.taskId)
        }
    }
}
