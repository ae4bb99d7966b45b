package com.navercorp.performance.monitor

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle

import com.navercorp.performance.monitor.network.NetworkUtils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Notify app status when it goes to background or foreground, and provide network type
 * and metered network information.
 */
object AppStateMonitor {

  /**
   * appStates starts at 0, so isAppInForeground is true before any activity has started.
   */
  private const val APPSTATUS_FOREGROUND = 0
  private const val APPSTATUS_BACKGROUND = 1

  private var applicationContext: Context? = null

  // if the App is running in background or foreground
  private var appStates = 0

  /**
   * Lets the first onActivityStarted report foreground even though appStates already reads
   * foreground.
   */
  private val isFirstLaunch = AtomicBoolean(true)

  private val appLifecycleCallback = AppLifecycleCallback()
  private val appUiHiddenCallback = AppUiHiddenCallback()
  private val appScreenOffReceiver = AppScreenOffReceiver()
  private var appStateCallbacks: MutableList<AppStateCallback> = ArrayList()

  private fun addAppStateCallback(appStateCallback: AppStateCallback? = null) {
    if (appStateCallback == null) {
      return
    }

    // Duplicates are ignored, so a repeated register call does not notify the same callback twice.
    if (!appStateCallbacks.contains(appStateCallback)) {
      appStateCallbacks.add(appStateCallback)
    }
  }

  /**
   * Will be called when app is locate on background status.
   */
  private fun onAppBackground() {
    // Screen-off and the UI-hidden trim can both arrive for one exit; this guard keeps callbacks
    // to one notification per background transition.
    if (isAppInBackground) {
      return
    }

    appStates = APPSTATUS_BACKGROUND
    onAppBackgroundCallback()
  }

  private fun onAppBackgroundCallback() {
    for (callback in appStateCallbacks) {
      callback.onAppBackground()
    }
  }

  /**
   * Will be called when app is locate on foreground status.
   *
   * @param activity may need for some callback entity.
   */
  private fun onAppForeground(activity: Activity) {
    // No guard here; onActivityStarted only calls this on the first launch or when leaving
    // background.
    appStates = APPSTATUS_FOREGROUND
    onAppForegroundCallback(activity)
  }

  private fun onAppForegroundCallback(activity: Activity) {
    for (callback in appStateCallbacks) {
      callback.onAppForeground(activity)
    }
  }

  /**
   * register callbacks.
   *
   * @param application Application object
   * @return Application object
   */
  private fun registerCallbacks(application: Application): Application {
    application.registerActivityLifecycleCallbacks(appLifecycleCallback)
    application.registerComponentCallbacks(appUiHiddenCallback)
    application.registerReceiver(appScreenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
    return application
  }

  /**
   * unregister callbacks.
   *
   * @param application Application object
   * @return Application object
   */
  private fun unregisterCallbacks(application: Application): Application {
    application.unregisterActivityLifecycleCallbacks(appLifecycleCallback)
    application.unregisterComponentCallbacks(appUiHiddenCallback)
    application.unregisterReceiver(appScreenOffReceiver)
    return application
  }

  /**
   * return network type when call this function
   *
   * @return String network type when call this function
   */
  val networkType: String
    get() = NetworkUtils.INSTANCE.getNetworkType(applicationContext)

  fun meteredNetwork(): String? {
    val result = NetworkUtils.INSTANCE.meteredNetwork(applicationContext)
    // Returns null when NetworkUtils gives null, not the string "null".
    return result?.toString()
  }

  val isAppInBackground: Boolean
    get() = appStates == APPSTATUS_BACKGROUND

  val isAppInForeground: Boolean
    get() = appStates == APPSTATUS_FOREGROUND

  /**
   * Register app state callback. During App lifecycle, will be called when App status is
   * foreground or background.
   *
   * @param context App context
   * @param appStateCallback Callbacks will be called when the App status is in the foreground
   * or background
   */
  fun register(context: Context?, appStateCallback: AppStateCallback? = null) {
    // The callback is kept even when context is null or not an Application.
    addAppStateCallback(appStateCallback)
    if (context != null && context.applicationContext is Application) {
      val application =
        context.applicationContext as? Application
          ?: throw NullPointerException(
            "null cannot be cast to non-null type "
              + "android.app.Application")
      // networkType and meteredNetwork read this; until register gets an Application context it is
      // null.
      applicationContext = context.applicationContext
      registerCallbacks(application)
    }
  }

  /**
   * Application Lifecycle status check Callback implementation class.
   */
  private class AppLifecycleCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
      // compareAndSet lets only the first start count as a launch; after that only a return from
      // background does.
      if (isFirstLaunch.compareAndSet(true, false)
          || isAppInBackground) {
        // First launch or returning from background
        onAppForeground(activity)
      }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
  }

  /**
   * check if App has hidden ui when memory is changed.
   */
  private class AppUiHiddenCallback : ComponentCallbacks2 {
    private fun isUiHidden(level: Int): Boolean {
      // Only TRIM_MEMORY_UI_HIDDEN counts; every other trim level is ignored.
      return ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN == level
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}
    override fun onTrimMemory(level: Int) {
      if (isUiHidden(level)) {
        onAppBackground()
      }
    }
  }

  /**
   * check screen off broadcast.
   */
  private class AppScreenOffReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      // The intent is not inspected because the filter only admits ACTION_SCREEN_OFF.
      onAppBackground()
    }
  }
}
