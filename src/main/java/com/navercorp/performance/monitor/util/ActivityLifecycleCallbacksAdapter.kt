/*
 * Supplies empty bodies for the seven activity lifecycle callbacks it overrides, so a listener
 * registered with Application.registerActivityLifecycleCallbacks can extend it and handle only the
 * events it needs.
 */
package com.navercorp.performance.monitor.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Implements every callback of [Application.ActivityLifecycleCallbacks] as a no-op,
 * so subclasses override only the ones they need.
 */
open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    /**
     * Each body is the expression Unit, so an override never needs to call super; the inherited
     * version does nothing.
     */
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
