/*
 * Measures rendering for each screen through RenderingMetricManager while the rendering metric is
 * the target. Becoming the target registers the lifecycle callbacks and calls sendOn. Losing it
 * unregisters them and calls sendOff. Each screen start starts an aggregator, and each stop stops
 * it. The aggregated render result is then passed to the report executor, to be sent with the
 * screen's hash code and name. Trace keys go straight to the manager instead of a local map.
 */
package com.navercorp.performance.monitor.gauge

import android.app.Activity
import com.navercorp.performance.monitor.AbstractInitializer
import com.navercorp.performance.monitor.MetricType
import com.navercorp.performance.monitor.gauge.frame.RenderingMetricManager
import com.navercorp.performance.monitor.preference.PerformancePreferenceKey
import com.navercorp.performance.monitor.util.ActivityLifecycleCallbacksAdapter
import java.util.concurrent.Executor

class RenderingMetricInitializer(private val reportExecutor: Executor) : AbstractInitializer() {

    override var defaultOn = false
    private var lifecycleCallbacks = object : ActivityLifecycleCallbacksAdapter() {
        override fun onActivityStarted(activity: Activity) {
            // The callbacks check isTarget again, so aggregation starts or stops only while the
            // metric is the target.
            if (isTarget) {
                RenderingMetricManager.startAggregator(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (isTarget) {
                // stopAggregator hands over the aggregated render data through this lambda.
                // Sending runs on reportExecutor, so the stop callback does not wait for it.
                RenderingMetricManager.stopAggregator(activity) { render, body ->
                    reportExecutor.execute(object : Runnable {
                        override fun run() {
                            RenderingMetricManager.sendTrace(
                                activityId = activity.hashCode(),
                                activityName = activity.javaClass.simpleName,
                                render = render
                            )
                        }
                    })
                }
            }
        }
    }

    override fun attachInfo() {
    }

    override val metricType: MetricType
        get() = MetricType.RENDERING

    /**
     * Background changes do nothing here. Aggregation follows only screen start and stop.
     */
    override fun onBgStateChanged(isBackground: Boolean) {
    }

    override fun onChangedTarget(isTarget: Boolean) {
        if (isTarget) {
            // With a null application, no callbacks are registered, but sendOn is still called.
            application?.registerActivityLifecycleCallbacks(this.lifecycleCallbacks)
            RenderingMetricManager.sendOn()
        } else {
            application?.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks)
            RenderingMetricManager.sendOff()
        }
    }

    override val onOffSharedPreferenceKey: PerformancePreferenceKey
        get() = PerformancePreferenceKey.PREF_KEY_GAUGE_ON_OFF

    override fun onTracekKey(activity: Activity, traceKey: String) {
        // Keyed by activity hashCode, the same value passed as activityId to sendTrace when the
        // screen stops.
        RenderingMetricManager.addTraceKey(activity.hashCode(), traceKey)
    }
}
