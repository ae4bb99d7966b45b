/*
 * Collects a memory trace for each screen while the memory metric is the target, and reports each
 * one to the monitor as a gauge metric. Becoming the target registers the lifecycle callbacks.
 * Losing it unregisters them and stops the tracer. Creating or starting a screen begins tracing
 * under its simple class name. Stopping a screen queues a report on the report executor, tagged
 * with the trace key that onTracekKey recorded for that activity's hash code.
 */
package com.navercorp.performance.monitor.gauge

import android.app.Activity
import android.os.Bundle
import com.navercorp.performance.monitor.AbstractInitializer
import com.navercorp.performance.monitor.GaugeMetric
import com.navercorp.performance.monitor.MetricType
import com.navercorp.performance.monitor.PerformanceMonitor
import com.navercorp.performance.monitor.gauge.memory.MemoryTracer
import com.navercorp.performance.monitor.preference.PerformancePreferenceKey
import com.navercorp.performance.monitor.util.ActivityLifecycleCallbacksAdapter
import java.util.concurrent.Executor

class MemoryMetricInitializer(private val reportExecutor: Executor) : AbstractInitializer() {

    override var defaultOn = false
    private val memoryTracer = MemoryTracer.getInstance()
    /**
     * Filled by onTracekKey and read by sendTrace. Looking up an activity with no recorded key
     * gives null, which becomes the report's traceKey.
     */
    private var traceKeyMap: MutableMap<Int, String> = mutableMapOf()
    /**
     * Each callback checks isTarget again, so lifecycle events are dropped while the metric is not
     * the target.
     */
    private var lifecycleCallbacks = object : ActivityLifecycleCallbacksAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (isTarget) {
                // Runs on create and again on start, so memoryTracer sees startTracing twice for
                // one launch.
                memoryTracer.startTracing(activity.javaClass.simpleName)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (isTarget) {
                memoryTracer.startTracing(activity.javaClass.simpleName)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (isTarget) {
                // The hash code picks the trace key, while the simple name picks which trace
                // report is read.
                sendTrace(activity.hashCode(), activity.javaClass.simpleName)
            }
        }
    }

    override fun attachInfo() {

    }

    override val metricType: MetricType
        get() = MetricType.MEMORY

    override fun onBgStateChanged(isBackground: Boolean) {
        // Foreground returns are ignored. Tracing resumes only through the next start callback.
        if (isBackground) {
            if (isTarget) {
                memoryTracer.stopTracing()
            }
        }
    }

    override fun onChangedTarget(isTarget: Boolean) {
        if (isTarget) {
            // With a null application, nothing is registered and no memory traces are taken.
            application?.registerActivityLifecycleCallbacks(this.lifecycleCallbacks)
        } else {
            application?.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks)
            // Unregistering alone would leave a running trace open, so the tracer is stopped too.
            memoryTracer.stopTracing()
        }
    }

    override val onOffSharedPreferenceKey: PerformancePreferenceKey
        get() = PerformancePreferenceKey.PREF_KEY_MEMORY_ON_OFF

    override fun onTracekKey(activity: Activity, traceKey: String) {
        traceKeyMap[activity.hashCode()] = traceKey
    }

    // Reports the memory trace of the given screen on the report executor.
    private fun sendTrace(activityId: Int, activityName: String) {
        // The report is read and sent on reportExecutor, not on the thread that delivered
        // onActivityStopped.
        this@MemoryMetricInitializer.reportExecutor.execute(object: Runnable {
            override fun run() {
                val report = memoryTracer.getTraceReport(activityName)
                val key = traceKeyMap.get(activityId)
                PerformanceMonitor.invokeGauge(GaugeMetric(
                    screenName = activityName,
                    traceKey = key,
                    memory = report))
            }
        })
    }
}
