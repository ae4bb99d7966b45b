/*
 * Puts a Compose panel showing AppsflyerEventMonitorOverlay over the resumed activity while the
 * AppsflyerEventMonitor.enabled flow is true. install registers lifecycle callbacks and collects
 * the flow. Each emission is handled on the main thread: true attaches the panel to the current
 * activity, and false removes every attached panel. The callbacks record which activity is resumed
 * and post an attach after each resume. They detach on pause and on destroy. The overlays map,
 * keyed by activity, lets each activity hold at most one panel and tells removal which view to
 * take down.
 */
package com.nhn.android.calendar.feature.devtool.ui

import android.app.Activity
import android.app.Application
import android.graphics.PixelFormat
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import com.nhn.android.calendar.core.common.devtool.AppsflyerEventMonitor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object AppsflyerEventMonitorInstaller {

    private const val TAG = "AppsflyerEventMonitor"

    fun install(
        application: Application,
        scope: CoroutineScope,
    ) {
        // currentActivity is set only on a resume that happens after registration, so an early
        // true emission attaches nothing until some activity resumes.
        val callbacks = OverlayLifecycleCallbacks()
        application.registerActivityLifecycleCallbacks(callbacks)

        scope.launch {
            AppsflyerEventMonitor.enabled.collect { enabled ->
                withContext(Dispatchers.Main) {
                    if (enabled) callbacks.addOverlayForCurrent() else callbacks.removeAllOverlays()
                }
            }
        }
    }

    private class OverlayLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        /**
         * Holds strong references to activities until pause or destroy removes their entries.
         */
        private val overlays = LinkedHashMap<Activity, ComposeView>()
        private var currentActivity: Activity? = null

        private fun addOverlay(activity: Activity) {
            if (activity.isFinishing || activity.isDestroyed || overlays.containsKey(activity)) return
            // Checked again because a posted attach can run after the flag has turned false.
            if (!AppsflyerEventMonitor.enabled.value) return

            val lifecycleOwner = activity as? LifecycleOwner ?: return
            val savedStateOwner = activity as? SavedStateRegistryOwner ?: return
            // The decor view has no token until its window is attached. Returning here leaves no
            // panel, and the next attempt waits for a later resume or a true emission.
            val windowToken = activity.window?.decorView?.windowToken ?: return

            val composeView = ComposeView(activity).apply {
                setViewTreeLifecycleOwner(lifecycleOwner)
                setViewTreeSavedStateRegistryOwner(savedStateOwner)
                // Removing the view from the window manager detaches it, which disposes its
                // composition.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                setContent { AppsflyerEventMonitorOverlay() }
            }

            // Non-interactive panel pinned to the top of the activity window
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT,
            ).apply {
                gravity = Gravity.TOP
                // The activity's token ties this panel window to the activity's own window.
                token = windowToken
            }

            // addView can throw, for instance when the token is no longer valid. On failure the
            // map is left unchanged, so a later resume can try again.
            runCatching {
                activity.windowManager.addView(composeView, params)
            }.onSuccess {
                overlays[activity] = composeView
            }.onFailure {
                Log.w(TAG, "오버레이 부착 실패", it)
            }
        }

        private fun removeOverlay(activity: Activity) {
            // The entry is removed before removeView, so it is gone even when removeView fails.
            val view = overlays.remove(activity) ?: return
            runCatching {
                activity.windowManager.removeView(view)
            }.onFailure {
                Log.w(TAG, "오버레이 제거 실패", it)
            }
        }

        fun addOverlayForCurrent() {
            currentActivity?.let { addOverlay(it) }
        }

        fun removeAllOverlays() {
            // Keys are copied because removeOverlay changes the map while the loop runs.
            overlays.keys.toList().forEach { removeOverlay(it) }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
            if (!AppsflyerEventMonitor.enabled.value) {
                removeOverlay(activity)
                return
            }
            // Posting defers the attach until after this resume, when the decor view is more
            // likely to have a window token.
            activity.window?.decorView?.post { addOverlay(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            // Cleared only if it still refers to this activity, so a different activity recorded
            // by a later resume is kept.
            if (currentActivity === activity) currentActivity = null
            removeOverlay(activity)
        }

        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        /**
         * Repeats the pause cleanup so that no entry keeps a destroyed activity referenced.
         */
        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity === activity) currentActivity = null
            removeOverlay(activity)
        }
    }
}
