/*
 * Collects a CPU trace for each screen while the CPU metric is the target, and hands each finished
 * trace to the monitor as a gauge metric. Becoming the target registers the lifecycle callbacks.
 * Losing it unregisters them and stops the tracer. While the callbacks are registered, creating or
 * starting a screen begins tracing under its simple class name. Stopping a screen queues a report
 * on the report executor, which pairs it with the trace key that onTracekKey saved under the same
 * activity hash code.
 */
package com.navercorp.performance.monitor.gauge

import android.app.Activity
import android.os.Bundle
import com.navercorp.performance.monitor.AbstractInitializer
import com.navercorp.performance.monitor.GaugeMetric
import com.navercorp.performance.monitor.MetricType
import com.navercorp.performance.monitor.PerformanceMonitor
import com.navercorp.performance.monitor.gauge.cpu.CpuTracer
import com.navercorp.performance.monitor.gauge.cpu.SystemTimer
import com.navercorp.performance.monitor.preference.PerformancePreferenceKey
import com.navercorp.performance.monitor.util.ActivityLifecycleCallbacksAdapter
import java.util.concurrent.Executor

class CpuMetricInitializer(private val reportExecutor: Executor) : AbstractInitializer() {

    override var defaultOn = false
    private val cpuTracer = CpuTracer.getInstance()
    /**
     * Written in onTracekKey and read in sendTrace, keyed by activity hashCode. A screen with no
     * recorded key reports a null traceKey.
     */
    private var traceKeyMap: MutableMap<Int, String> = mutableMapOf()
    /**
     * Every callback checks isTarget again, so an event that arrives while the metric is not the
     * target is ignored.
     */
    private var lifecycleCallbacks = object : ActivityLifecycleCallbacksAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (isTarget) {
                // Called on both create and start, so a fresh launch starts tracing twice under
                // the same name, each time with a new SystemTimer.
                cpuTracer.startTracing(activity.javaClass.simpleName, SystemTimer())
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (isTarget) {
                cpuTracer.startTracing(activity.javaClass.simpleName, SystemTimer())
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (isTarget) {
                // hashCode selects the trace key and simpleName selects the tracer report, so two
                // live instances of one screen class share a report name.
                sendTrace(activity.hashCode(), activity.javaClass.simpleName)
            }
        }
    }

    override fun attachInfo() {

    }

    override val metricType: MetricType
        get() = MetricType.CPU

    override fun onBgStateChanged(isBackground: Boolean) {
        // Only the move to background acts here. Returning to the foreground leaves restarting to
        // the next onActivityStarted.
        if (isBackground) {
            if (isTarget) {
                cpuTracer.stopTracing()
            }
        }
    }

    override fun onChangedTarget(isTarget: Boolean) {
        if (isTarget) {
            // When application is null, nothing is registered and none of the callbacks fire.
            application?.registerActivityLifecycleCallbacks(this.lifecycleCallbacks)
        } else {
            application?.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks)
            // Stopping the tracer as well as unregistering ends any trace begun before the metric
            // lost target status.
            cpuTracer.stopTracing()
        }
    }

    override val onOffSharedPreferenceKey: PerformancePreferenceKey
        get() = PerformancePreferenceKey.PREF_KEY_CPU_ON_OFF

    override fun onTracekKey(activity: Activity, traceKey: String) {
         traceKeyMap[activity.hashCode()] = traceKey
    }

    // Reports the CPU trace of the given screen on the report executor.
    private fun sendTrace(activityId: Int, activityName: String) {
        // Building and sending the report run on reportExecutor, so onActivityStopped returns
        // without waiting for them.
        this@CpuMetricInitializer.reportExecutor.execute(object : Runnable {
            override fun run() {
                val report = cpuTracer.getTraceReport(activityName)
                val key = traceKeyMap[activityId]
                PerformanceMonitor.invokeGauge(
                    GaugeMetric(
                        screenName = activityName,
                        traceKey = key,
                        cpu = report
                    )
                )
            }
        })
    }
}
