/*
 * Carries one trace result: its type, its spans, and an optional screen name and key.
 */
package com.navercorp.performance.monitor

data class TraceMetric(
    val type: TraceType,
    val screenName: String? = null,
    val list: List<TraceSpan>,
    val traceKey: String? = null
)
