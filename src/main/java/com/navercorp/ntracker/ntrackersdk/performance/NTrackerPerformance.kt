/*
 * Forwards performance-monitor measurements to NTracker as events. enablePerformanceMonitor first
 * checks that NTracker is initialized, adds NTracker's collector URLs to the shared IGNORE_URLS
 * list, and then registers four callbacks. Each callback checks sampling for its event name and
 * builds a property map tagged with a "type" and nlog_send_type 1, then passes it to
 * NTracker.trackEvent. Network callbacks read IGNORE_URLS on every call and drop any request whose
 * URL starts with a listed prefix. A gauge metric can produce up to three separate events.
 */
package com.navercorp.ntracker.ntrackersdk.performance

import android.util.Log
import com.navercorp.ntracker.ntrackersdk.NTracker
import com.navercorp.ntracker.ntrackersdk.NTrackerLoggingOption
import com.navercorp.performance.monitor.Cpu
import com.navercorp.performance.monitor.GaugeMetric
import com.navercorp.performance.monitor.Memory
import com.navercorp.performance.monitor.NetworkMetric
import com.navercorp.performance.monitor.PerformanceMonitor
import com.navercorp.performance.monitor.Render
import com.navercorp.performance.monitor.SpanType
import com.navercorp.performance.monitor.TraceMetric
import com.navercorp.performance.monitor.TraceSpan
import com.navercorp.performance.monitor.TraceType
import java.net.URI
import java.net.URISyntaxException

/**
 * Holds URL prefixes compared with startsWith in sendNetworkMetric. It is a var so
 * enablePerformanceMonitor can replace it with a longer list.
 */
var IGNORE_URLS = listOf("https://firebaselogging-pa.googleapis.com",
    "https://logs.example/")

fun NTracker.Companion.enablePerformanceMonitor() {
    if (!isInitialized()) {
        Log.e("NTracker.Performance", "nTracker SDK is NOT initialized.")
        return
    }

    val collectorUrls = collectorUrls
    // This runs before the callbacks are registered below, so the first network callback already
    // sees the collector URLs and does not report the SDK's own uploads.
    IGNORE_URLS = IGNORE_URLS + collectorUrls
    IGNORE_URLS.forEach { Log.d("NTracker.Performance", "ignore url : $it") }

    Log.d("NTracker.Performance", "nTracker Performance Monitor Enabled. (v2.5.0)")

    // Performance Monitor Callback Listener 지정
    PerformanceMonitor.addLaunchTimeCallback(::sendTraceMetric)
    PerformanceMonitor.addScreenTimeCallback(::sendTraceMetric)
    PerformanceMonitor.addNetworkCallback(::sendNetworkMetric)
    PerformanceMonitor.addGaugeCallback(::sendGaugeMetric)
}

private fun removeQueryParam(url: String): String? = try {
    val uri = URI(url);
    URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
} catch (_: URISyntaxException) {
    null
}

private fun sendTraceMetric(metric: TraceMetric) {
    if (!NTracker.isSamplingPerfLog(PerformanceEventName.TRACE.eventName)) {
        return
    }

    // Every branch of the when below assigns both values, which lets them be declared without
    // initializers.
    val traceName: String?
    val traceType: String?
    when (metric.type) {
        TraceType.SCREEN -> {
            traceName = metric.screenName
            traceType = "screen"
        }

        TraceType.LAUNCH_COLD -> {
            // Launch traces have no screen name, so listOfNotNull leaves the screen_name key out.
            traceName = null
            traceType = "launch"
        }

        TraceType.LAUNCH_WARM -> {
            traceName = null
            traceType = "launch_warm"
        }
    }

    // Missing span fields default to "" and 0L, so every span map has all four keys. Any span type
    // other than COMMON is reported as "custom".
    val spans = metric.list.map {
        mapOf(
            "name" to (it.name ?: ""),
            "type" to if (it.type == SpanType.COMMON) "common" else "custom",
            "start" to (it.start ?: 0L),
            "end" to (it.end ?: 0L),
        )
    }

    // listOfNotNull drops the null pairs, so screen_name and trace_key appear only when they have
    // a value.
    val properties = listOfNotNull(
        "type" to PerformanceEventName.TRACE.eventName,
        "nlog_send_type" to 1,
        "trace_type" to traceType,
        traceName?.let { "screen_name" to it },
        metric.traceKey?.let { "trace_key" to it },
        "spans" to spans,
    ).toMap()

    NTracker.trackEvent(properties)
}

private fun sendNetworkMetric(metric: NetworkMetric) {
    // The ignore-prefix check runs before sampling, so excluded URLs never take part in sampling.
    if (IGNORE_URLS.firstOrNull { metric.url.startsWith(it) } != null) {
        return
    }
    if (!NTracker.isSamplingPerfLog(PerformanceEventName.NETWORK.eventName)) {
        return
    }
    // The elvis applies to the whole if expression. The function returns only when query stripping
    // fails and yields null.
    val url = if (NTracker.loggingOptions.contains(
            NTrackerLoggingOption.COLLECT_NETWORK_URL_QUERY_STRING
        )
    ) {
        metric.url
    } else {
        removeQueryParam(metric.url)
    } ?: return

    // error_desc is cut to at most 2048 characters. The metered flags are added only when the
    // metric provides them.
    val properties = listOfNotNull(
        "type" to PerformanceEventName.NETWORK.eventName,
        "nlog_send_type" to 1,
        "url" to url,
        "method" to metric.method,
        "req_state" to (if (metric.requestBackground) "bg" else "fg"),
        "req_bytes" to metric.requestBytes,
        "req_start_time" to metric.requestStartTime,
        "req_network_type" to metric.requestNetworkType,
        "res_state" to (if (metric.responseBackground) "bg" else "fg"),
        "res_bytes" to metric.responseBytes,
        "res_http_code" to metric.responseHttpCode,
        "res_contents_type" to metric.responseContentType,
        "res_complete_time" to metric.responseCompleteTime,
        "res_network_type" to metric.responseNetworkType,
        "error_code" to metric.errorCode,
        metric.errorDescription?.let { "error_desc" to it.take(2048) },
        metric.requestMeteredNetwork?.let { "req_metered" to it },
        metric.responseMeteredNetwork?.let { "res_metered" to it },
    ).toMap()

    // (0..99) holds 100 values, so the fourth argument is true for about 1 in 100 network events.
    NTracker.trackEvent(
        properties,
        null,
        null,
        (0..99).random() == 0,
    )
}

/**
 * rendering, cpu and memory are each checked for null and sampled separately under their own event
 * name. One gauge metric therefore sends zero to three events, all with the same screen_name and
 * optional trace_key.
 */
private fun sendGaugeMetric(metric: GaugeMetric) {
    val traceKey = metric.traceKey
    val screenName = metric.screenName

    metric.rendering
        ?.let {
            if (NTracker.isSamplingPerfLog(PerformanceEventName.RENDERING.eventName)) {
                NTracker.trackEvent(
                    listOfNotNull(
                        "type" to PerformanceEventName.RENDERING.eventName,
                        "nlog_send_type" to 1,
                        "screen_name" to screenName,
                        traceKey?.let { "trace_key" to it },
                        "frozen_rate" to it.frozenRate,
                        "slow_rate" to it.slowRate,
                        "layout_measure_dur_rate" to it.layoutMeasureDurationRate,
                        "draw_dur_rate" to it.drawDurationRate,
                    ).toMap()
                )
            }
        }

    metric.cpu
        ?.let {
            if (NTracker.isSamplingPerfLog(PerformanceEventName.CPU.eventName)) {
                NTracker.trackEvent(
                    listOfNotNull(
                        "type" to PerformanceEventName.CPU.eventName,
                        "nlog_send_type" to 1,
                        "screen_name" to screenName,
                        traceKey?.let { "trace_key" to it },
                        "average_pct" to it.averagePercentage,
                        "peak_pct" to it.peakPercentage,
                    ).toMap()
                )
            }
        }

    // As with the sections above, a null memory section or a failed sampling check sends nothing,
    // and the earlier events are not affected.
    metric.memory
        ?.let {
            if (NTracker.isSamplingPerfLog(PerformanceEventName.MEMORY.eventName)) {
                NTracker.trackEvent(
                    listOfNotNull(
                        "type" to PerformanceEventName.MEMORY.eventName,
                        "nlog_send_type" to 1,
                        "screen_name" to screenName,
                        traceKey?.let { "trace_key" to it },
                        "average_kb" to it.averageMemoryKb,
                        "peak_kb" to it.peakMemoryKb,
                    ).toMap()
                )
            }
        }
}
