/*
 * Gates and labels rendering traces. sendOn and sendOff switch whether new aggregators start.
 * addTraceKey maps an activity id to its trace key. sendTrace wraps a finished render in a
 * GaugeMetric with that key and hands it to PerformanceMonitor.
 */
package com.navercorp.performance.monitor.gauge.frame

import android.app.Activity
import com.navercorp.performance.monitor.GaugeMetric
import com.navercorp.performance.monitor.PerformanceMonitor
import com.navercorp.performance.monitor.Render
import java.util.concurrent.ConcurrentHashMap

/**
 * Traces rendering per activity while the rendering metric is on, and reports each finished trace
 * as a gauge metric with the activity's trace key.
 */
internal object RenderingMetricManager {
    private val tracer = RenderingTracer()
    private val traceKeyMap = ConcurrentHashMap<Int, String>()
    @Volatile
    private var isOn = false

    fun sendOn() {
        isOn = true
    }

    fun sendOff() {
        isOn = false
        // With the keys cleared, traces sent after switching off carry a null key.
        traceKeyMap.clear()
    }

    fun addTraceKey(activityId: Int, traceKey: String) {
        traceKeyMap[activityId] = traceKey
    }

    fun startAggregator(activity: Activity) {
        if (isOn) tracer.startAggregator(activity)
    }

    fun stopAggregator(activity: Activity, block: (Render?, String) -> Unit) {
        // This is not gated by isOn, so a trace begun while on still ends after sendOff.
        tracer.stopAggregator(activity, block)
    }

    fun sendTrace(activityId: Int, activityName: String, render: Render?) {
        val key = traceKeyMap[activityId]
        // A null render sends nothing; the key stays mapped, so later traces of the same activity
        // id reuse it.
        if (render == null) return
        PerformanceMonitor.invokeGauge(GaugeMetric(screenName = activityName, traceKey = key, rendering = render))
    }
}
