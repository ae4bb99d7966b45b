/*
 * Watches activity creation and destruction to report app-level milestones to registered
 * listeners. A running count of live activities decides when the first activity arrives and when
 * all are gone. The first created activity is reported with whether it came from a launcher intent
 * and its hashCode. Each created activity gets a window delegate that reports drawing of its decor
 * view on the main thread.
 */
package com.navercorp.performance.monitor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.navercorp.performance.monitor.launchtime.WindowCallbackDelegate.Companion.addDelegate
import com.navercorp.performance.monitor.launchtime.onDrawCallback
import com.navercorp.performance.monitor.log.PerformanceLogManager
import com.navercorp.performance.monitor.util.ActivityLifecycleCallbacksAdapter

class FirstActivityLifeCycleCallbacksImpl : ActivityLifecycleCallbacksAdapter() {
  private var activityCount = 0

  private val TAG = FirstActivityLifeCycleCallbacksImpl::class.java.simpleName

  interface Listener {
    fun onFirstActivity(launchIntent: Boolean, hash: Int)
    fun onFirstViewDrawn(activity: Activity)
    fun onActivityCleared()
  }

  /**
   * Listeners are kept without duplicates by addListener and are called in insertion order.
   */
  var listenerList: MutableList<Listener> = ArrayList()
  private var handler = Handler(Looper.getMainLooper())

  fun addListener(listener: Listener) {
    if (!listenerList.contains(listener)) {
      listenerList.add(listener)
    }
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    activityCount++

    val intent = activity.intent
    // True only when the action is MAIN and the categories include LAUNCHER; a null intent or
    // missing categories gives false.
    val launchIntent = Intent.ACTION_MAIN == intent?.action
        && activity.intent?.categories?.contains(Intent.CATEGORY_LAUNCHER) == true

    PerformanceLogManager.d(
        TAG, "activityCount=${activityCount} "
        + "launchIntent=${launchIntent}")

    // A count of 1 means no other activity is alive, so this also fires again if every activity
    // was destroyed and a new one is created.
    if (activityCount == 1) {
      // 첫번째 Activity가 들어오는 경우 처리
      val hashCode = activity.hashCode()

      PerformanceLogManager.d(
          TAG, "onFirstAcivity ${activity.javaClass.simpleName} ${hashCode}"
      )

      for (data in listenerList) {
        data.onFirstActivity(launchIntent, hashCode)
      }
    }

    // Notify listeners once the activity's decor view has been drawn
    val window = activity.window
    window.addDelegate {
      val decorView = window.decorView
      decorView.onDrawCallback {
        // Posting at the front of the main queue runs the listeners before messages already
        // waiting there.
        handler.postAtFrontOfQueue {
          for (data in listenerList) {
            data.onFirstViewDrawn(activity)
          }
        }
      }
    }
  }

  override fun onActivityDestroyed(activity: Activity) {
    // Reaching zero means every created activity has been destroyed, which triggers
    // onActivityCleared.
    activityCount--
    if (activityCount == 0) {
      for (data in listenerList) {
        data.onActivityCleared()
      }
    }
  }

  fun removeListener(listener: Listener) {
    if (listenerList.contains(listener)) {
      listenerList.remove(listener)
    }
  }
}
