/*
 * Collects launch-time spans and hands them to PerformanceMonitor.invokeLaunchTime as TraceMetric
 * batches. Custom spans wait in spanMap, keyed by name, until they have both start and end. Once a
 * name is sent it goes into alreadySend, and any later start, end or cold-start call for that name
 * is ignored. addCommon sends the spans it is given and then flushes ready custom spans under the
 * same trace type. init resets the key, the pending spans and the sent names.
 */
package com.navercorp.performance.monitor.launchtime

import com.navercorp.performance.monitor.PerformanceMonitor
import com.navercorp.performance.monitor.SpanType
import com.navercorp.performance.monitor.TraceMetric
import com.navercorp.performance.monitor.TraceSpan
import com.navercorp.performance.monitor.TraceType
import com.navercorp.performance.monitor.log.PerformanceLogManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class LaunchTimeSender {
    private val TAG = LaunchTimeSender::class.java.simpleName
    /**
     * When this key is empty, metrics are built with a null key instead.
     */
    var traceKey: String = ""
    private var spanMap = ConcurrentHashMap<String, TraceSpan>()
    /**
     * Names of custom spans already delivered, consulted by allowCustomEvent to stop duplicates.
     */
    private var alreadySend = ConcurrentLinkedQueue<String>()
    fun addCommon(traceSpan: TraceSpan, traceType: TraceType) {
        addCommon(listOf(traceSpan), traceType)
    }

    /**
     * Spans missing start or end are dropped. If none remain, the method returns before
     * sendCustom, so pending custom spans are not flushed on that call.
     */
    fun addCommon(listTraceSpan: List<TraceSpan>, traceType: TraceType) {
        val listTraceSpanChecked = ArrayList<TraceSpan>()
        listTraceSpan.forEach {
            if (it.start != null && it.end != null) {
                listTraceSpanChecked.add(it)
            }
        }

        if (listTraceSpanChecked.isEmpty()) {
            PerformanceLogManager.d(TAG, "empty list")
            return
        }
        val traceMetric = TraceMetric(traceType, null, listTraceSpanChecked, if (traceKey.length > 0) traceKey else null)
        PerformanceMonitor.invokeLaunchTime(traceMetric)
        sendCustom(traceType)
    }

    /**
     * Runs the block only if the name has not been sent yet; otherwise it just logs.
     */
    private fun allowCustomEvent(key: String, function: () -> Unit) {
        if (alreadySend.contains(key)) {
            PerformanceLogManager.d(TAG, "already send " + key)
        } else {
            function()
        }
    }

    private fun sendCustom(traceType: TraceType) {
        val tempSendList = ArrayList<TraceSpan>()
        spanMap.forEach {
            allowCustomEvent(it.key) {
                if (it.value.start != null && it.value.end != null) {
                    tempSendList.add(it.value)
                }
            }
        }
        if (tempSendList.isNotEmpty()) {
            val customTraceMetric = TraceMetric(traceType, null, tempSendList, if (traceKey.length > 0) traceKey else null)
            PerformanceMonitor.invokeLaunchTime(customTraceMetric)
            // Each sent span that has a name moves from spanMap to alreadySend, so it cannot be
            // sent twice.
            tempSendList.forEach {
                it.name?.let {
                    spanMap.remove(it)
                    alreadySend.add(it)
                }
            }
        }
    }

    fun addCustomEnd(name: String, traceType: TraceType?) {
        allowCustomEvent(name) {
            val time = System.currentTimeMillis()
            val findTraceSpan = spanMap.get(name)
            val traceSpan = findTraceSpan ?: TraceSpan(name, null, time, SpanType.CUSTOM)
            // The end is set in place on the stored span, which completes its spanMap entry for
            // the next flush.
            traceSpan.end = time
            if (traceSpan.start == null) {
                PerformanceLogManager.w(TAG, "LaunchTime.Custom " + name + " start is null. SKIP")
            }
        }
        // With a trace type, ready spans are flushed at once. Without one, the span waits for a
        // later addCommon or flush.
        traceType?.let {
            sendCustom(it)
        }
    }

    fun addCustomStart(name: String) {
        allowCustomEvent(name) {
            // Calling start again for an unsent name replaces the earlier start time.
            val startSpan = TraceSpan(name, System.currentTimeMillis(), null, SpanType.CUSTOM)
            spanMap.put(name, startSpan)
        }
    }

    fun init() {
        PerformanceLogManager.d(TAG, "init")
        traceKey = ""
        spanMap.clear()
        alreadySend.clear()
    }


    /**
     * The span runs from the caller's coldStartStart to now. For example, start 1000 and now 1850
     * store a span of 1000 to 1850. It is flushed only for LAUNCH_COLD; otherwise it stays pending
     * in spanMap.
     */
    fun sendColdStartCustom(name: String, coldStartStart: Long, traceType: TraceType?) {
        allowCustomEvent(name) {
            val traceSpan = TraceSpan(name, coldStartStart, System.currentTimeMillis(), SpanType.CUSTOM)
            spanMap.put(name, traceSpan)
            if (traceType == TraceType.LAUNCH_COLD) {
                sendCustom(traceType)
            } else {
                PerformanceLogManager.d(TAG, "traceType is not COLD! NOT SEND coldStartCustom")
            }
        }
    }
}
