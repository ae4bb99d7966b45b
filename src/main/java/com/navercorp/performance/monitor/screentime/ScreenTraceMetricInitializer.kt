/*
 * Connects activity lifecycle callbacks to ScreenTimeTraceMetricManager so screen timings are
 * recorded and reported. When onChangedTarget turns the metric on, it registers the callbacks and
 * lifts the discard flag; turning it off unregisters them and discards. Created, started and
 * resumed activities record timestamps. A stop or a move to background sets skip flags so
 * interrupted screens go unreported. onFirstViewDrawn then either sends the collected spans or
 * throws them away, and two counters of live and started activities decide when everything is
 * cleared or skipped.
 */
package com.navercorp.performance.monitor.screentime

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.navercorp.performance.monitor.AbstractInitializer
import com.navercorp.performance.monitor.FirstActivityLifeCycleCallbacksImpl
import com.navercorp.performance.monitor.MetricType
import com.navercorp.performance.monitor.preference.PerformancePreferenceKey

internal class ScreenTraceMetricInitializer :
    AbstractInitializer(), FirstActivityLifeCycleCallbacksImpl.Listener {

    private val TAG = ScreenTraceMetricInitializer::class.java.simpleName

    /**
     * Counts created minus destroyed activities; when it reaches zero, every recorded timing is
     * cleared.
     */
    private var aliveActivityCount: Int = 0
    /**
     * Counts started minus stopped activities, never below zero, and is reset to zero whenever
     * tracking is switched on.
     */
    private var startActivityCount: Int = 0
    private val handler = Handler(Looper.getMainLooper())

    override fun attachInfo() {}

    override val metricType: MetricType
        get() = MetricType.SCREEN

    override val onOffSharedPreferenceKey: PerformancePreferenceKey
        get() = PerformancePreferenceKey.PREF_KEY_SCREENTIME_ON_OFF

    override fun onActivityCleared() {}

    /**
     * Going to the background flags every screen to skip, so screens still in progress are not
     * reported.
     */
    override fun onBgStateChanged(isBackground: Boolean) {
        if (isBackground) {
            ScreenTimeTraceMetricManager.allSkipSendMetric()
        }
    }

    override fun onChangedTarget(isOn: Boolean) {
        // The count restarts from zero because activities started before registration give no
        // onActivityStarted; the clamp in onActivityStopped absorbs their stops.
        if (isOn) {
            startActivityCount = 0
            application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            ScreenTimeTraceMetricManager.screenTimeOn()
        } else {
            application?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            ScreenTimeTraceMetricManager.screenTimeOff()
        }
    }

    override fun onCreate(c: Context?) {
        super.onCreate(c)

        // Starts initialisation from an empty recorder.
        ScreenTimeTraceMetricManager.removeAll()
    }

    override fun onFirstActivity(isControler: Boolean, time: Int) {}

    /**
     * Sends the common spans only for screens not stopped or backgrounded since creation;
     * otherwise their data is removed.
     */
    override fun onFirstViewDrawn(activity: Activity) {
        if (ScreenTimeTraceMetricManager.isSkipSendMetric(
                ScreenTimeTraceMetricManager.getActivityTraceKey(activity)
            )
        ) {
            ScreenTimeTraceMetricManager.remove(activity)
        } else {
            ScreenTimeTraceMetricManager.sendScreenTimeCommon(activity)
        }
    }


    override fun onTracekKey(activity: Activity, traceKey: String) {
        ScreenTimeTraceMetricManager.saveTraceKey(activity.javaClass.simpleName, traceKey)
    }

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        // A new instance clears any skip flag left on its key before recording its create time, so
        // a re-created screen can be reported again.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            aliveActivityCount++

            ScreenTimeTraceMetricManager.apply {
                val currTime = System.currentTimeMillis()
                setSkipSendMetric(activity, false)
                addCreateTime(activity, currTime)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            // When the last activity is destroyed, all recorder state is cleared; otherwise only
            // this key's skip flag is dropped.
            aliveActivityCount--

            if (aliveActivityCount == 0) {
                ScreenTimeTraceMetricManager.removeAll()
            } else {
                ScreenTimeTraceMetricManager.removeSkipSendMetric(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            // Only onActivityCreated clears the skip flag, so an activity returning from a stop
            // records no new start or resume times until it is created again.
            if (!ScreenTimeTraceMetricManager.isSkipSendMetric(
                    ScreenTimeTraceMetricManager.getActivityTraceKey(activity)
                )
            ) {
                ScreenTimeTraceMetricManager.addResumeTime(activity, System.currentTimeMillis())
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
            startActivityCount++

            if (!ScreenTimeTraceMetricManager.isSkipSendMetric(
                    ScreenTimeTraceMetricManager.getActivityTraceKey(activity)
                )
            ) {
                ScreenTimeTraceMetricManager.addStartTime(activity, System.currentTimeMillis())
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // For example, with one started activity a stop takes the count from 1 to 0 and flags
            // every screen; with two, 2 to 1 flags only this one. coerceAtLeast keeps extra stops
            // from making the count negative.
            startActivityCount = (startActivityCount - 1).coerceAtLeast(0)

            if (startActivityCount == 0) {
                ScreenTimeTraceMetricManager.allSkipSendMetric()
            } else {
                ScreenTimeTraceMetricManager.setSkipSendMetric(activity, true)
            }
        }
    }
}
